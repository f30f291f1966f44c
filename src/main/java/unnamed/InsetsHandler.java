package unnamed;

import android.view.View;

/**
 * Answers the window insets a view receives, returning the insets to pass on.
 */
public interface InsetsHandler {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
