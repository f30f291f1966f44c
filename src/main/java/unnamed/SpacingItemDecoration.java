/*
 * Item decoration whose mode picks the spacing set on each RecyclerView child. Modes 0 and 3 add
 * 8dp above and below, and mode 1 adds 22dp below. Mode 2, or any other value, adds 10dp on the
 * left of every item except the first. Sizes go through DisplayUnits.dpToPx, and the sides a mode
 * does not set keep whatever outRect already held.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends BaseItemDecoration {
    public final int mode;

    public SpacingItemDecoration(int i) {
        super();
        this.mode = i;
    }

    @Override // unnamed.BaseItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        switch (this.mode) {
            case 0:
                // Throws a NullPointerException at once if parent is null. A view for which
                // getChildAdapterPosition gives -1 gets no offset.
                parent.getClass();
                if (parent.getChildAdapterPosition(view) != -1) {
                    int spacing = DisplayUnits.dpToPx(8);
                    outRect.bottom = spacing;
                    outRect.top = spacing;
                    return;
                }
                return;
            case 1:
                parent.getClass();
                // The adapter position is read once and reused for both the -1 check and the
                // first-item test.
                int position = parent.getChildAdapterPosition(view);
                if (position != -1) {
                    int spacing2 = DisplayUnits.dpToPx(22);
                    // Both branches set the same bottom inset, so the first item and all later
                    // items get 22dp alike.
                    if (position == 0) {
                        outRect.bottom = spacing2;
                        return;
                    } else {
                        outRect.bottom = spacing2;
                        return;
                    }
                }
                return;
            case 2:
                parent.getClass();
                int position2 = parent.getChildAdapterPosition(view);
                if (position2 != -1) {
                    int spacing3 = DisplayUnits.dpToPx(10);
                    // Position 0 gets no left inset, so the 10dp appears only between neighbouring
                    // items.
                    if (position2 != 0) {
                        outRect.left = spacing3;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                parent.getClass();
                // Same 8dp top and bottom insets as mode 0.
                if (parent.getChildAdapterPosition(view) != -1) {
                    int spacing4 = DisplayUnits.dpToPx(8);
                    outRect.bottom = spacing4;
                    outRect.top = spacing4;
                    return;
                }
                return;
            // Any mode outside 0 to 3 lands here and behaves exactly like mode 2.
            default:
                parent.getClass();
                int position3 = parent.getChildAdapterPosition(view);
                if (position3 != -1) {
                    int spacing5 = DisplayUnits.dpToPx(10);
                    if (position3 != 0) {
                        outRect.left = spacing5;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
