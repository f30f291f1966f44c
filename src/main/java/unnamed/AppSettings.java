package unnamed;

/**
 * Settings that a JsonParser reads from JSON.
 */
public interface AppSettings {
}
