/*
 * Acts when a player screen animation starts, according to kind; any kind other than 6 does
 * nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ixraria.activity.PlayerActivity;

/**
 * Kind 6: the breathing overlay is shown when its fade-in starts.
 */
public final class ActivityAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final PlayerActivity activity;

    public ActivityAnimatorListener(int kind, PlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The overlay is made visible at the start rather than the end, so the fade-in can be seen
        // as it runs.
        if (kind == 6) {
            ((View) activity.binding.fmBreathe).setVisibility(View.VISIBLE);
        }
    }
}
