package unnamed;

/**
 * The crash-report settings in force.
 */
public final class SettingsSnapshot {
}
