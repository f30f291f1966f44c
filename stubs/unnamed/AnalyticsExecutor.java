/*
 * Stand-in for Firebase Analytics' internal executor (not served): runs each task at once and
 * keeps the logged events (name and parameters, in order) and the user id.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsExecutor {
    public final List<Pair<String, Bundle>> events = new ArrayList<>();
    public String userId;

    public void execute(Runnable task) {
        task.run();
    }
}
