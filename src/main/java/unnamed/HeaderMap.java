package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Names with their lists of values.
 */
public final class HeaderMap {
    public final Map values;

    public HeaderMap(Map values) {
        this.values = values;
    }

    /** The first value under the name, or null when there is none. */
    public final String get(String name) {
        List list = (List) values.get(name);
        return list == null || list.isEmpty() ? null : (String) list.get(0);
    }
}
