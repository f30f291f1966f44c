/*
 * Acts as two listeners over one stored target and int: a sheet click passes value to the target's
 * v method, while invoke forwards value to a SheetBuilder callback picked by kind.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetActionListener implements OnClickListener, FunctionListener {

	public final Object target;
	public final int value;
	public final int kind;

	public SheetActionListener(int value, int kind, Object target) {
		this.kind = kind;
		this.target = target;
		this.value = value;
	}

	@Override
	public boolean onSheetClick(View view) {
		((SideSheetBehavior) this.target).v(this.value);
		return true;
	}

	// kind selects which listener callback is dispatched
	@Override
	public void invoke(Object listener) {
		switch(this.kind) {
		case 0:
			// Kind 0 expects a TimelineHolder target; any other kind expects a MediaItem, which is
			// passed along with value.
			TimelineHolder holder = (TimelineHolder) this.target;
			int numbering = this.value;
			SheetBuilder routedActions = (SheetBuilder) listener;
			Timeline supplier = holder.timeline;
			routedActions.onTimelineChanged(numbering);
			break;
		default:
			routedActions = (SheetBuilder) listener;
			routedActions.onMediaItemTransition((MediaItem) this.target, this.value);
		}
	}
}
