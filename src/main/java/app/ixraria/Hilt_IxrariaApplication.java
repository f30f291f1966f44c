package app.ixraria;

import android.app.Application;

import unnamed.AppComponent;
import unnamed.EventTracker;
import unnamed.GeneratedComponent;
import unnamed.SubscriptionRepository;

/**
 * IxrariaApplication's generated base (Hilt's, written by hand): it owns the app component and
 * sets the application's injected fields before onCreate runs. playerService is not injected: the
 * service connection sets it once PlayerService is bound.
 */
public abstract class Hilt_IxrariaApplication extends Application implements GeneratedComponent {
    private final Object componentLock = new Object();
    private volatile AppComponent appComponent;
    private boolean injected;

    @Override
    public final Object component() {
        if (appComponent == null) {
            synchronized (componentLock) {
                if (appComponent == null) {
                    appComponent = new AppComponent(this);
                }
            }
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) component();
            IxrariaApplication application = (IxrariaApplication) this;
            application.setAnalytics((EventTracker) component.eventTrackerProvider.get());
            application.setAuthRepository((SubscriptionRepository) component.subscriptionRepositoryProvider.get());
        }
        super.onCreate();
    }
}
