/*
 * Supplies NarrationListActivity with its EventTracker and sends its view models through the app's
 * dependency graph. The constructor registers inject() as a context-available listener, so the
 * analytics field is set during the activity's super.onCreate call and can be used after it;
 * inject() reaches the app component through component(), which builds one ComponentManager per
 * activity on first use.
 */
package app.ixraria.activity;

import androidx.lifecycle.ViewModelProvider;

import unnamed.AppComponent;
import unnamed.BaseActivity;
import unnamed.ComponentManager;
import unnamed.ComponentUtils;
import unnamed.EventTracker;
import unnamed.GeneratedComponent;
import unnamed.ScreenComponent;

/**
 * NarrationListActivity's injecting base (Hilt's generated base, written by hand): the analytics
 * are set once, when the context becomes available; view models come from the app component.
 */
public abstract class Hilt_NarrationListActivity extends BaseActivity implements GeneratedComponent {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public Hilt_NarrationListActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        // The flag makes inject() run only once, even if a subclass also calls it.
        if (!injected) {
            injected = true;
            AppComponent app = ((ScreenComponent) component()).app;
            ((NarrationListActivity) this).analytics = (EventTracker) app.eventTrackerProvider.get();
        }
    }

    @Override
    public Object component() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.component();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform's own factory is handed to ComponentUtils.wrapFactory together with the
        // activity, and the factory it returns is used instead.
        return ComponentUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
