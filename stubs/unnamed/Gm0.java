// Stand-in for Firebase Crashlytics' record-exception task (shrunk name Gm0): logs the exception.
package unnamed;

import android.util.Log;

public final class Gm0 implements Runnable {
    public final VH.Core core;
    public final Throwable throwable;

    public Gm0(VH.Core core, Throwable throwable) {
        this.core = core;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        Log.e("Crashlytics", "Recorded exception", throwable);
    }
}
