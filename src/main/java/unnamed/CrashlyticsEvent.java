package unnamed;

/**
 * An event the crash reporter hands to its listener.
 */
public interface CrashlyticsEvent {
}
