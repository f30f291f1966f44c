package unnamed;

/**
 * Hears the crash reporter's events.
 */
public interface CrashlyticsEventListener {
    void onEvent(CrashlyticsEvent event);
}
