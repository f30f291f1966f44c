/*
 * Stand-in for the AppsFlyer SDK (not served): no attribution and no network; it keeps the
 * customer user id and the logged events.
 */
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {
    private static AppsFlyerLib instance;
    private final String uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getLeastSignificantBits());
    public final List<String> loggedEvents = new ArrayList<>();
    public String customerUserId;
    public boolean waitForCustomerUserId;
    public boolean started;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    /**
     * The dev key, listener and context are ignored and only this is returned, whereas AppsFlyer's
     * init records the key and conversion listener.
     */
    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        return this;
    }

    public void waitForCustomerUserId(boolean wait) {
        waitForCustomerUserId = wait;
    }

    public void start(Context context, String devKey, Object requestListener) {
        started = true;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        loggedEvents.add(eventName);
    }

    public void setCustomerIdAndLogSession(String id, Context context) {
        customerUserId = id;
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }
}
