/*
 * A scroll listener that hides the keyboard each time the user starts dragging the list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the keyboard when the narration list (kind 1) starts being dragged.
 */
public final class RecyclerViewListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object screen;

    public RecyclerViewListener(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a drag counts. Settling or idle states, as after a fling or a scroll
        // from code, leave the keyboard alone.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ContextUtils.hideKeyboard(recyclerView);
        }
    }
}
