/*
 * Stand-in for the product-analytics SDK's client that EventTracker reaches under this name (not
 * served): it keeps the tracked events in memory and the user's distinct id in its preferences;
 * nothing is sent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class EventClient {
    private static EventClient instance;

    public final SharedPreferences prefs;
    public final UserStore userStore;
    public final Dispatcher dispatcher = new Dispatcher();
    public final List<Pair<String, JSONObject>> tracked = new ArrayList<>();

    private EventClient(Context context) {
        this.prefs = context.getSharedPreferences("analytics_client", Context.MODE_PRIVATE);
        this.userStore = new UserStore(prefs);
    }

    public static synchronized EventClient create(Context context) {
        if (instance == null) {
            instance = new EventClient(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isDisabled() {
        return false;
    }

    public void track(String eventName, JSONObject properties, boolean automatic) {
        tracked.add(new Pair<>(eventName, properties));
    }

    /** The client's message queue: message 0 (identity changed) needs no work here. */
    public static final class Dispatcher {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }
}
