/*
 * Carries a Bundle from a Parcel transaction to a thread blocked in awaitBundle. Code 1 reaches g,
 * which stores the bundle, sets bundleReady and notifies, all under the bundleRef monitor;
 * awaitBundle waits on that same monitor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiverStub extends mZ0 implements C01 {
    public boolean bundleReady;
    public final AtomicReference bundleRef = new AtomicReference();

    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    /**
     * A null bundle or a missing "r" key gives null; a value of another type makes type.cast throw
     * ClassCastException.
     */
    public static final Object extractResult(Bundle bundle, Class type) {
        if (bundle != null) {
            Object value = bundle.get("r");
            if (value != null) {
                return type.cast(value);
            }
        }
        return null;
    }

    @Override
    public final boolean a(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Bundle arg = (Bundle) oZ0.a(data, Bundle.CREATOR);
        oZ0.d(data);
        g(arg);
        reply.writeNoException();
        return true;
    }

    @Override
    public final void g(Bundle bundle) {
        synchronized (this.bundleRef) {
            try {
                this.bundleRef.set(bundle);
                this.bundleReady = true;
            } finally {
                this.bundleRef.notify();
            }
        }
    }

    public final Bundle awaitBundle(long timeoutMillis) {
        synchronized (this.bundleRef) {
            // Waits at most once, with no time limit when given 0; after a timeout it returns the
            // held value, which is null if nothing was set. Interruption returns null.
            if (!this.bundleReady) {
                try {
                    this.bundleRef.wait(timeoutMillis);
                } catch (InterruptedException ignored) {
                    return null;
                }
            }
            return (Bundle) this.bundleRef.get();
        }
    }
}
