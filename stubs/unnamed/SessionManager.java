/*
 * Stand-in for two outside SDKs that the decompiled code reaches under this one name: the deep-link
 * session SDK that SplashActivity starts on each start (sessionBuilder), and the Google Cast
 * framework's session manager (binder, listeners, current session). Neither is served; this
 * stand-in links nothing and finds no Cast device.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class SessionManager {
    public static final Logger LOG = new Logger("SessionManager");

    public final SessionManagerBinder binder = new SessionManagerBinder();
    public final List<Object> listeners = new ArrayList<>();
    public Session currentSession;

    /** Called when a session start finishes: the link's parameters (empty when none), or an error. */
    public interface InitListener {
        void onInitFinished(JSONObject params, String error);
    }

    public static Builder sessionBuilder(Activity activity) {
        return new Builder(activity);
    }

    public void addSessionManagerListener(Object listener) {
        listeners.add(listener);
    }

    public Session getCurrentSession() {
        return currentSession;
    }

    public static final class Builder {
        public final Activity activity;
        public InitListener callback;
        public boolean reInit;
        public Uri data;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Hands the link's query parameters to the callback; with no link they are empty. */
        public void start() {
            JSONObject params = new JSONObject();
            Uri uri = data;
            try {
                if (uri != null && uri.isHierarchical()) {
                    for (String name : uri.getQueryParameterNames()) {
                        params.put(name, uri.getQueryParameter(name));
                    }
                }
            } catch (org.json.JSONException e) {
                if (callback != null) callback.onInitFinished(null, e.getMessage());
                return;
            }
            if (callback != null) callback.onInitFinished(params, null);
        }
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String format, Object... args) {
            Log.d(tag, String.format(format, args));
        }

        public void log(String format, Object... args) {
            debug(format, args);
        }
    }
}
