/*
 * Stand-in for Play Services' ConnectionResult (Play Services are not served): the outcome of
 * connecting to a service; t is the status code, 0 meaning success.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public final int t;

    public ConnectionResult(int statusCode) {
        this.t = statusCode;
    }
}
