package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Map helpers.
 */
public final class MapUtils {
    public static Object getValue(Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * The entries as ValuePairs of key and value, in the map's order.
     */
    public static List toPairList(Map map) {
        ArrayList pairs = new ArrayList(map.size());
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            pairs.add(new ValuePair(entry.getKey(), entry.getValue()));
        }
        return pairs;
    }

    /**
     * A hash map capacity that holds expectedSize entries without growing.
     */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
