/* Stand-in for Play Services' tasks API (com.google.android.gms.tasks), not served: only what the app calls. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
