/*
 * Pads a view by the system-window insets of each side whenever insets arrive.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the narration detail's root (kind 0) with the system bars' insets.
 */
public final class InsetsListener2 implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object screen;

    public InsetsListener2(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    @SuppressWarnings("deprecation")
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // setPadding replaces any earlier padding, so each insets pass sets it afresh rather than
        // adding to it.
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
