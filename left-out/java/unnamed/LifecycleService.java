/*
 * Android Service base that feeds its callbacks into registry as lifecycle events, each one before
 * the matching super call: ON_CREATE on create, ON_START on bind and on start, ON_STOP then
 * ON_DESTROY on destroy.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleSource {
    public final FavouriteListBinding registry = new FavouriteListBinding(this);

    @Override
    public final LifecycleTracker getLifecycle() {
        return (LifecycleTracker) this.registry.root;
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        this.registry.dispatch(LifecycleEvent.ON_START);
        // Returning null means the service accepts no bound clients, and because onBind is final,
        // subclasses cannot change that.
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        this.registry.dispatch(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override // android.app.Service
    public void onDestroy() {
        FavouriteListBinding registry = this.registry;
        // ON_STOP goes out before ON_DESTROY so observers see the service stop before it is
        // destroyed.
        registry.dispatch(LifecycleEvent.ON_STOP);
        registry.dispatch(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override // android.app.Service
    public final void onStart(Intent intent, int i) {
        this.registry.dispatch(LifecycleEvent.ON_START);
        super.onStart(intent, i);
    }
}
