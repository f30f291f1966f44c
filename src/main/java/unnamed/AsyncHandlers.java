package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes handlers whose messages skip the synchronization barriers (API 28).
 */
public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
