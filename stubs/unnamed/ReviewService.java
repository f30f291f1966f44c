/*
 * Stand-in for the Play in-app review library's link to the store's review service (the library is
 * not served). There is no store here, so there is no connection and every request fails at once.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ReviewService {
    public static final ReviewLogger LOGGER = new ReviewLogger("ReviewService");

    public final Context context;
    public final String packageName;
    /** Always null: no review service to bind to. */
    public final Connection connection = null;

    public ReviewService(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }

    /** A bound service connection, whose calls run on its own handler. */
    public static final class Connection {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public Handler handler() {
            return handler;
        }
    }
}
