package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Keeps a bottom sheet clear of the window insets it was made with.
 */
public final class InsetsCallback {
    public final View sheet;
    public final WindowInsetsWrapper insets;
    public Window window;

    public InsetsCallback(View sheet, WindowInsetsWrapper insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
