/*
 * Runs the one-time injection step for three activities when their context becomes available. The
 * kind given at construction decides which activity type the stored object is cast to. Each branch
 * checks and sets that activity's injected flag, so later callbacks do nothing. Only the sound
 * scape list branch reads a dependency: it resolves the AppComponent from the activity's component
 * and passes the event tracker to setPresenter.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ixraria.activity.PresetSelectionActivity;
import app.ixraria.activity.SoundScapeListActivity;
import app.ixraria.activity.SplashActivity;

/**
 * Injects an activity once, when its context becomes available (registered from the activity's
 * constructor); kind names the activity: 4 preset selection, 5 sound scape list, 6 splash.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Any kind other than 4 or 5 falls to the splash branch. A kind that does not match the
        // stored activity therefore fails with ClassCastException.
        switch (kind) {
            case 4: {
                PresetSelectionActivity screen = (PresetSelectionActivity) activity;
                if (!screen.injected) {
                    // The flag is set before the component call, so a second callback skips the
                    // work even if this call throws.
                    screen.injected = true;
                    screen.component();
                }
                return;
            }
            case 5: {
                SoundScapeListActivity screen = (SoundScapeListActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    // ComponentManager.app accepts either a ScreenComponent or an AppComponent and
                    // returns the AppComponent in both cases.
                    AppComponent app = ComponentManager.app(screen.component());
                    screen.setPresenter((EventTracker) app.eventTrackerProvider.get());
                }
                return;
            }
            default: {
                SplashActivity screen = (SplashActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    screen.component();
                }
            }
        }
    }
}
