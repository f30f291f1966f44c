package unnamed;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A coordinator layout with the insets state its insets listener (TypedHolder) keeps: the last
 * insets seen, and whether a status-bar background is drawn.
 */
public class InsetsCoordinatorLayout extends CoordinatorLayout {
    public WindowInsetsWrapper mLastInsets;
    public boolean mDrawStatusBarBackground;

    public InsetsCoordinatorLayout(Context context) {
        super(context);
    }
}
