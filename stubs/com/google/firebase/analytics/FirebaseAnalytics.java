/*
 * Stand-in for Firebase Analytics (not served): events and the user id go to its executor
 * (field a, as the app reads it), which runs each task at once and keeps what was logged.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import unnamed.AnalyticsExecutor;
import unnamed.LogEventTask;
import unnamed.SetUserIdTask;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final AnalyticsExecutor a = new AnalyticsExecutor();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.execute(new LogEventTask(a, null, name, params, false));
    }

    public void setUserId(String id) {
        a.execute(new SetUserIdTask(a, id));
    }
}
