/*
 * Sends each analytics event and user id to several receivers: a session tracker, Firebase
 * Analytics, an event client and AppsFlyer. The constructor must run first. It initializes the
 * shared session tracker, registers activity lifecycle callbacks once, creates the event client
 * and starts AppsFlyer. trackEvent lets a caller-supplied Invokable fill an EventParams, parses
 * its JSON once, and sends the same properties to every receiver. Firebase gets them as a Bundle
 * and AppsFlyer as a Map. setUserId updates the event client's distinct id and then passes the id
 * to Firebase and AppsFlyer.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import app.ixraria.IxrariaApplication;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker {

    public final Context context2;
    public final EventClient eventClient;
    public final FirebaseAnalytics firebaseAnalytics;

    public EventTracker(Context context) {
        this.context2 = context;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        SessionTracker tracker = SessionTrackerHolder.instance();
        // The tracker is a shared instance, so its initialization is serialized on the tracker
        // itself.
        synchronized (tracker) {
            tracker.init(context);
        }
        IxrariaApplication app = (IxrariaApplication) context.getApplicationContext();
        // The flag is set before registering, so constructing more trackers does not register a
        // second set of callbacks.
        if (!tracker.callbacksRegistered && tracker.isEnabled()) {
            SessionLifecycleCallbacks callbacks = new SessionLifecycleCallbacks();
            callbacks.tracker = tracker;
            tracker.callbacksRegistered = true;
            app.registerActivityLifecycleCallbacks(callbacks);
        }
        this.eventClient = EventClient.create(context.getApplicationContext());
        AppsFlyerLib.getInstance().init("", null, context);
        // AppsFlyer holds back event sending until a customer user id arrives, which setUserId
        // supplies through setCustomerIdAndLogSession.
        AppsFlyerLib.getInstance().waitForCustomerUserId(true);
        AppsFlyerLib.getInstance().start(context, "", null);
    }

    public final void trackEvent(int eventId, Invokable parameters) {
        try {
            EventParams params = new EventParams();
            // A null Invokable leaves the params empty.
            if (parameters != null) {
                parameters.invoke(params);
            }
            JSONObject eventProps = new JSONObject(params.json);
            SessionTracker tracker = SessionTrackerHolder.instance();
            String eventName = StringBuilderUtil.eventName(eventId);
            // The current time in milliseconds is taken once and passed as the last value of the
            // TrackedEvent.
            long sessionIdFromPrefs = System.currentTimeMillis();
            boolean enabled;
            // An invalid name only skips the session tracker; Firebase, the event client and
            // AppsFlyer still receive the event.
            if (!EventValidator.isValid(eventName)) {
                SessionTracker.DISABLED.getClass();
                enabled = false;
            } else {
                enabled = tracker.isEnabled();
            }

            if (enabled) {
                ValidationLogger validationLogger = EventValidator.logger;
                JSONObject jsonProperties;
                // Empty properties become an empty object; otherwise the properties are copied key
                // by key under the listed names.
                if (eventProps.length() == 0) {
                    jsonProperties = new JSONObject();
                } else {
                    jsonProperties = null;
                    JSONArray propertyNames;
                    try {
                        propertyNames = eventProps.names();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.toString();
                        validationLogger.getClass();
                        propertyNames = null;
                    }
                    int length;
                    // If reading the names failed, the array is empty and the copy has no keys.
                    if (propertyNames != null) {
                        length = propertyNames.length();
                    } else {
                        length = 0;
                    }
                    String[] names = new String[length];
                    for (int i = 0; i < length; i++) {
                        names[i] = propertyNames.optString(i);
                    }
                    try {
                        // If this copy throws, jsonProperties stays null and the tracker receives
                        // the event without properties.
                        jsonProperties = new JSONObject(eventProps, names);
                    } catch (JSONException e) {
                        e.toString();
                        validationLogger.getClass();
                    }
                }
                tracker.send(new TrackedEvent(tracker, eventName, jsonProperties, null, null, null, null, sessionIdFromPrefs));
            }
            String name = StringBuilderUtil.eventName(eventId);
            Bundle firebaseParams = new Bundle();
            Iterator<String> keys = eventProps.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = eventProps.get(key);
                // The Bundle keeps String, Integer, Long, Double, Boolean and Float values typed;
                // anything else, such as a nested JSONObject, JSONArray or JSONObject.NULL, is
                // sent as its toString text.
                if (value instanceof String) {
                    firebaseParams.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    firebaseParams.putInt(key, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    firebaseParams.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Double) {
                    firebaseParams.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof Boolean) {
                    firebaseParams.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Float) {
                    firebaseParams.putFloat(key, ((Number) value).floatValue());
                } else {
                    firebaseParams.putString(key, value.toString());
                }
            }
            AnalyticsExecutor executor = this.firebaseAnalytics.a;
            executor.getClass();
            // Firebase logging is queued on the analytics executor rather than run inline.
            executor.execute(new LogEventTask(executor, null, name, firebaseParams, false));
            String eventName2 = StringBuilderUtil.eventName(eventId);
            EventClient client = this.eventClient;
            if (!client.isDisabled()) {
                // The event client only receives the event while it is not disabled.
                client.track(eventName2, eventProps, false);
            }
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            String appsFlyerEventName = StringBuilderUtil.eventName(eventId);
            // LinkedHashMap keeps the keys in the order the JSON iterator returned them.
            Map<String, Object> eventValues = new LinkedHashMap<>();
            Iterator<String> keys2 = eventProps.keys();
            while (keys2.hasNext()) {
                String key = keys2.next();
                eventValues.put(key, eventProps.get(key));
            }
            instance.logEvent(this.context2, appsFlyerEventName, eventValues);
        } catch (JSONException e) {
            // The JSONException leaves as an unchecked throw, so trackEvent needs no throws
            // clause; sneakyThrow never returns normally.
            throw sneakyThrow(e);
        }
    }

    public final void setUserId(String userId) {
        EventClient client = this.eventClient;
        if (!client.isDisabled()) {
            UserStore userStore = client.userStore;
            identify:
            synchronized (userStore) {
                String oldDistinctId = client.userStore.getDistinctId();
                // When the id is unchanged, the only step left in this block is saving it in
                // IdentityStore.
                if (!userId.equals(oldDistinctId)) {
                    // ids carrying the device prefix are not taken over
                    if (userId.startsWith("$device:")) {
                        // Leaving the labelled block also skips IdentityStore.store; Firebase and
                        // AppsFlyer still receive the id below.
                        break identify;
                    }
                    // The old id is kept as the previous id before the store is saved.
                    client.userStore.setDistinctId(userId);
                    client.userStore.setPreviousDistinctId(oldDistinctId);
                    client.userStore.save();
                    Handler handler = client.dispatcher.handler;
                    // Sends message 0 to the event client's dispatcher handler once the store is
                    // saved.
                    handler.sendMessage(handler.obtainMessage(0));
                    try {
                        JSONObject eventProps = new JSONObject();
                        // The $identify event carries the old id under $anon_distinct_id, linking
                        // it to the new one.
                        eventProps.put("$anon_distinct_id", oldDistinctId);
                        if (!client.isDisabled()) {
                            client.track("$identify", eventProps, false);
                        }
                    } catch (JSONException ignored) {
                    }
                }
                IdentityStore.store(client.prefs, userId);
            }
        }
        // These calls run even when the event client is disabled.
        AnalyticsExecutor executor = this.firebaseAnalytics.a;
        executor.getClass();
        executor.execute(new SetUserIdTask(executor, userId));
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(userId, this.context2);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and the compiler accepts any Throwable
        // here; the declared RuntimeException return only lets callers write throw before the
        // call.
        throw (T) thrown;
    }
}
