/*
 * Stand-in for Firebase Remote Config (not served): it keeps the settings and the defaults'
 * resource id; a fetch reaches no server and activates nothing (the task answers false).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    public FirebaseRemoteConfigSettings settings;
    public int defaultsResourceId;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Task.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        this.defaultsResourceId = resourceId;
        return Task.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Task.forResult(false);
    }
}
