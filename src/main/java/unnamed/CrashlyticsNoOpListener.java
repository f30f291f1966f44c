/*
 * Listener whose onEvent only queries debug-level loggability for its tag and drops the result.
 */
package unnamed;

import android.util.Log;

public final class CrashlyticsNoOpListener implements CrashlyticsEventListener {
    @Override
    public final void onEvent(CrashlyticsEvent event) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
