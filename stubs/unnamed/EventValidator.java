/*
 * Stand-in for the session-analytics SDK's event-name check (not served): isValid answers false for
 * a name the tracker refuses (an empty one), which EventTracker then does not send.
 */
package unnamed;

public final class EventValidator {
    public static final ValidationLogger logger = new ValidationLogger();

    private EventValidator() {
    }

    public static boolean isValid(String eventName) {
        return eventName != null && !eventName.isEmpty();
    }
}
