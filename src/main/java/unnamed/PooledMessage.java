package unnamed;

import android.os.Message;

/**
 * A Message taken through HandlerWrapper's pool.
 */
public final class PooledMessage {
    public Message message;
}
