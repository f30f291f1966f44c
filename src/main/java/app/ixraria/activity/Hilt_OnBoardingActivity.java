/*
 * Supplies OnBoardingActivity with its EventTracker from the app component. inject() is registered
 * in the constructor as a context-available listener, so the analytics field is set during the
 * activity's super.onCreate call and can be used after it.
 */
package app.ixraria.activity;

import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ComponentManager;
import unnamed.EventTracker;
import unnamed.GeneratedComponent;
import unnamed.ScreenComponent;

/**
 * OnBoardingActivity's injecting base (Hilt's generated base, written by hand): the analytics are
 * set once, when the context becomes available.
 */
public abstract class Hilt_OnBoardingActivity extends BaseActivity implements GeneratedComponent {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public Hilt_OnBoardingActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            AppComponent app = ((ScreenComponent) component()).app;
            ((OnBoardingActivity) this).analytics = (EventTracker) app.eventTrackerProvider.get();
        }
    }

    @Override
    public Object component() {
        // The volatile read skips the lock once the manager exists, and the second check inside
        // the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.component();
    }
}
