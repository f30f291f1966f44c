package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public abstract class ViewPaddingHelper
{
    /**
     * This forwards unchanged to ViewCompat.setPaddingRelative, which takes left and right as start and end.
     */
    public static void applyPadding(final View view, final int left, final int top, final int right, final int bottom) {
        ViewCompat.setPaddingRelative(view, left, top, right, bottom);
    }
}
