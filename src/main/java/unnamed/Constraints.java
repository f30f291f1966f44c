/*
 * An immutable value holding the constraint columns of one work spec row. The constructor sets
 * every field once, in the declared order. Nothing here checks or derives the values.
 */
package unnamed;

import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;

/**
 * The constraints columns of a work spec row, as TaskDispatcher reads them back.
 */
public final class Constraints {
    /**
     * The array is stored by reference and not copied, so a caller that changes it later changes
     * this object too.
     */
    public final byte[] requiredNetworkRequest;
    public final NetworkType requiredNetworkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    /**
     * Nothing here checks that this delay is at most contentTriggerMaxDelayMillis, or that either
     * delay is non-negative.
     */
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    public final ContentUriTriggers contentUriTriggers;

    public Constraints(byte[] requiredNetworkRequest, NetworkType requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, ContentUriTriggers contentUriTriggers) {
        this.requiredNetworkRequest = requiredNetworkRequest;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }
}
