/*
 * Keeps the onboarding screen's root layout, its continue button and its video player view, all
 * handed in by the caller.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.ixraria.custom.IxrariaButton;

/**
 * The onboarding layout's views (view binding of activity_onboarding).
 */
public final class ActivityOnboardingBinding {
    public final ConstraintLayout rootView;
    public final IxrariaButton btnContinue;
    public final PlayerView videoView;

    public ActivityOnboardingBinding(ConstraintLayout rootView, IxrariaButton btnContinue, PlayerView videoView) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.videoView = videoView;
    }

    /**
     * The ConstraintLayout is returned typed as a plain View, the form a content view setter
     * accepts.
     */
    public View getRoot() {
        return rootView;
    }
}
