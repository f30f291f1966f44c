package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one analytics event, filled by the event's callback before it is sent.
 */
public final class EventParams {
    public final Map<String, Object> json = new LinkedHashMap<>();

    public void put(String key, Object value) {
        json.put(key, value);
    }
}
