/*
 * Stand-in for Firebase Analytics' internal log-event task (not served): records the event on its
 * executor (other owners, such as the measurement client, keep nothing).
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

public final class LogEventTask implements Runnable {
    public final Object owner;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;

    public LogEventTask(Object owner, String origin, String name, Bundle params, boolean fromApp) {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        if (owner instanceof AnalyticsExecutor) {
            ((AnalyticsExecutor) owner).events.add(new Pair<>(name, params));
        }
    }
}
