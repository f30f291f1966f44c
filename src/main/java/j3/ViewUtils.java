package j3;

import android.view.View;

/**
 * Click helper: a clicked view takes no new click for half a second.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void handleClick(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 500);
    }
}
