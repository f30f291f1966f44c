package unnamed;

import android.os.Handler;

/**
 * Holds the handler that delayed tasks are posted to.
 */
public abstract class HandlerHolder {
    public Handler handler;
}
