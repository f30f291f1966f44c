package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the keyboard when the preset list starts being dragged.
 */
public final class PresetListListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ContextUtils.hideKeyboard(recyclerView);
        }
    }
}
