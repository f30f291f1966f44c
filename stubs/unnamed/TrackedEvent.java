/* Stand-in for the session-analytics SDK's event record (not served). */
package unnamed;

import org.json.JSONObject;

public final class TrackedEvent {
    public final SessionTracker tracker;
    public final String eventType;
    public final JSONObject eventProperties;
    public final JSONObject userProperties;
    public final JSONObject groups;
    public final JSONObject groupProperties;
    public final JSONObject apiProperties;
    public final long timestamp;

    public TrackedEvent(SessionTracker tracker, String eventType, JSONObject eventProperties, JSONObject userProperties,
            JSONObject groups, JSONObject groupProperties, JSONObject apiProperties, long timestamp) {
        this.tracker = tracker;
        this.eventType = eventType;
        this.eventProperties = eventProperties;
        this.userProperties = userProperties;
        this.groups = groups;
        this.groupProperties = groupProperties;
        this.apiProperties = apiProperties;
        this.timestamp = timestamp;
    }
}
