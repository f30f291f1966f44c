/*
 * Hides the soft keyboard through ContextUtils whenever the user starts dragging the list; the
 * settling and idle states have no effect.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import app.ixraria.activity.SoundScapeListActivity;

/**
 * Hides the keyboard when the soundscape list (kind 2) starts being dragged.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final SoundScapeListActivity activity;

    public ScrollListener(int kind, SoundScapeListActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The check reads only newState, so every kind behaves the same here.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ContextUtils.hideKeyboard(recyclerView);
        }
    }
}
