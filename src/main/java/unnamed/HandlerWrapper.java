/*
 * Wraps an Android Handler and pairs its messages with PooledMessage holders taken from a shared
 * static pool.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerWrapper {
    /**
     * obtain reads this pool under synchronized (POOL). The 50 is only the initial capacity, not a
     * limit.
     */
    public static final ArrayList POOL = new ArrayList(50);
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        PooledMessage pooledMessage;
        ArrayList pool = POOL;
        synchronized (pool) {
            // Takes from the end so that removal shifts no elements. An empty pool just creates a
            // new holder.
            if (pool.isEmpty()) {
                pooledMessage = new PooledMessage();
            } else {
                pooledMessage = (PooledMessage) pool.remove(pool.size() - 1);
            }
        }
        return pooledMessage;
    }

    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = this.handler.obtainMessage(what, obj);
        return pooledMessage;
    }

    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    public final void removeMessages(int what) {
        // A what of 0 is rejected before it reaches the handler.
        Checks.checkArgument(what != 0);
        this.handler.removeMessages(what);
    }

    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }
}
