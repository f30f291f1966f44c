package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * The platform's insets controller of a window (API 30 and later).
 */
public final class WindowAccess {
    private WindowAccess() {
    }

    public static WindowInsetsController insetsController(Window window) {
        return window.getInsetsController();
    }
}
