/*
 * Stand-in for the in-app review client's main-thread handler holder (Play Core, not served).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ServiceStore {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
