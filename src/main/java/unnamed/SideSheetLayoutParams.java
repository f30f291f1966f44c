/*
 * Margin layout parameters that can also carry a coordinator behavior; each constructor simply
 * defers to the matching MarginLayoutParams constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class SideSheetLayoutParams extends ViewGroup.MarginLayoutParams {
	/**
	 * Public and mutable; no constructor sets it, so it starts null.
	 */
	public CoordinatorLayout.Behavior behavior;

	public SideSheetLayoutParams(int width, int height) {
		super(width, height);
	}

	public SideSheetLayoutParams(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public SideSheetLayoutParams(ViewGroup.LayoutParams layoutParams) {
		super(layoutParams);
	}

	public SideSheetLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
		super(marginLayoutParams);
	}
}
