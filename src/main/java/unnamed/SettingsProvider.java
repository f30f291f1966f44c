package unnamed;

/**
 * Supplies the crash-report settings in force.
 */
public interface SettingsProvider {
}
