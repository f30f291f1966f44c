/*
 * Injects dependencies into an activity once its context is ready, taking three shared services
 * from the app's singleton component and storing them in the activity's fields.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ixraria.activity.TrialActivity;

/**
 * Injects a screen once its context is available; kind 7 is the trial screen (analytics,
 * subscription repository, purchase manager).
 */
public final class ActivityCallback implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The target is cast to TrialActivity whatever kind holds.
        TrialActivity activity = (TrialActivity) target;
        // The injected flag turns any repeated callback into a no-op, so each field is set only
        // once per activity.
        if (!activity.getComponentInjected()) {
            activity.setComponentInjected(true);
            // Each provider on AppComponent caches its first value, so every screen injected this
            // way gets the same instances.
            AppComponent app = ((ScreenComponent) activity.generatedComponent()).app;
            activity.viewModel = (EventTracker) app.eventTrackerProvider.get();
            activity.stateHolder = (SubscriptionRepository) app.subscriptionRepositoryProvider.get();
            activity.purchaseManager = (PurchaseManager) app.purchaseManagerProvider.get();
        }
    }
}
