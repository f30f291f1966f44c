package unnamed;

/**
 * Crash-report settings as fetched.
 */
public final class SettingsData {
}
