/*
 * Helpers for integer playback phase codes, plus one preference write. The methods share no state,
 * and the private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Playback phases of one track in PlayerState: 1 nothing loaded, 2 playing, 3 paused or ended.
 */
public final class PhaseUtils {
    private PhaseUtils() {
    }

    /**
     * Only phase 2 counts as active, so paused (3), stopped (1) and unknown codes all give false.
     */
    public static boolean isActive(int phase) {
        return phase == 2;
    }

    public static String nameOf(int phase) {
        switch (phase) {
            case 1:
                return "STOPPED";
            case 2:
                return "PLAYING";
            case 3:
                return "PAUSED";
            default:
                // A code outside 1 to 3 gives the four-letter text "null", not a null reference.
                return "null";
        }
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
