package unnamed;

import android.content.res.Resources;

/**
 * Converts density-independent pixels with the system display metrics.
 */
public final class DisplayUnits {
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
