package unnamed;

import android.util.Log;

import app.ixraria.activity.PlayerActivity;

/**
 * Kind 12: the end of the in-app review request made from the player screen. A failed request is
 * only logged; the review flow itself needs the store.
 */
public final class CompletionListener implements ReviewTask.OnComplete {
    public final Object holder;
    public final int kind;
    public final PlayerActivity activity;

    public CompletionListener(Object holder, int kind, PlayerActivity activity) {
        this.holder = holder;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(ReviewTask task) {
        if (!task.isSuccessful()) {
            Log.w("PlayerActivity", "In-app review not available", task.getException());
        }
    }
}
