package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets, handed on to androidx's WindowInsetsCompat.
 */
public final class WindowInsetsWrapper {
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.impl = new InsetsImpl(insets);
    }

    /**
     * The system window inset at the top, in pixels.
     */
    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }
}
