/*
 * Passes a window's decor-fits setting straight through to androidx WindowCompat; it keeps no
 * state.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window helpers (androidx WindowCompat).
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    /**
     * False lets content draw behind the system bars; true keeps it inside them.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
