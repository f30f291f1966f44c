package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

/**
 * Which analytics origins and events may be logged. No origin is blocked; an event needs a name.
 */
public final class OriginChecks {
    public static final Set<String> BLOCKED_ORIGINS = Collections.emptySet();

    public static boolean isValidEvent(String name, Bundle params) {
        return name != null && !name.isEmpty();
    }

    public static boolean isValidParams(String origin, String name, Bundle params) {
        return true;
    }
}
