package unnamed;

import java.util.Map;

/**
 * Names with their lists of values.
 */
public final class HeaderMap {
    public final Map values;

    public HeaderMap(Map values) {
        this.values = values;
    }
}
