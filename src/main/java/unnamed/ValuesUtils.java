/*
 * Appends each value listed under each name in source to target under the same name, so a name
 * holding three values adds three entries.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Copies named values between builders.
 */
public final class ValuesUtils {
    public static void appendAll(ParameterValues target, HeaderMap source) {
        for (Object item : source.values.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            for (Object value : (List) entry.getValue()) {
                target.append((String) entry.getKey(), (String) value);
            }
        }
    }
}
