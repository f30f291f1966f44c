/*
 * Wraps a WindowInsetsCompat and reports whether those insets have already been consumed.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * The insets behind a WindowInsetsWrapper.
 */
public final class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
