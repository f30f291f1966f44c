/*
 * Builds the state for feature flags tied to an analytics client. The constructor keeps the
 * config, starts a dedicated background looper thread and binds a WorkerHandler to it, so work
 * posted to that handler runs off the caller's thread. flags is volatile, so a newly assigned map
 * is visible to every thread without taking lock.
 */
package unnamed;

import android.os.HandlerThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executors;

public final class FeatureFlagManager {


    public final Object lock = new Object();
    public final WorkerHandler workerHandler;
    public final FlagConfig config;

    public volatile Map flags = null;

    public ArrayList queue;


    public FeatureFlagManager(final AnalyticsClient client, final FlagProvider provider, final FlagConfig config) {
        super();
        new HashSet<>();
        queue = new ArrayList<>();
        new WeakReference<>(client);
        final String token = client.settings.token;
        this.config = config;
        final HandlerThread handlerThread = new HandlerThread("com.mixpanel.android.FeatureFlagManagerWorker", 1);
        // start() must come before getLooper(), which waits until the started thread has created
        // its looper.
        handlerThread.start();
        this.workerHandler = new WorkerHandler(this, handlerThread.getLooper(), 1);
        Executors.newSingleThreadExecutor();
    }

}
