package unnamed;

import android.view.View;

public abstract class ViewPaddingHelper
{
    /**
     * This forwards unchanged to ViewLayoutHelper, in the order left, top, right, bottom.
     */
    public static void applyPadding(final View view, final int left, final int top, final int right, final int bottom) {
        ViewLayoutHelper.applyPadding(view, left, top, right, bottom);
    }
}
