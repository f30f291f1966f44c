/*
 * Stand-in for Firebase Installations (not served): the installation id is a random id made once
 * per process.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseInstallations {
    private static FirebaseInstallations instance;
    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public Task<String> getId() {
        return Task.forResult(id);
    }
}
