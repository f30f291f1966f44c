package unnamed;

import android.content.Context;

/**
 * Hilt's getContext fix switch: off for this app, so a detached fragment's getContext answers
 * null as androidx's does.
 */
public final class ContextFixes {
    private ContextFixes() {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }

    public static boolean isFixDisabled(Context context) {
        return false;
    }
}
