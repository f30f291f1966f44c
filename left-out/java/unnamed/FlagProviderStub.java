/*
 * Converts an IBinder into a FlagProvider. A null binder returns null, a matching local
 * FlagProvider is returned as it is, and any other binder is wrapped in a FlagProviderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class FlagProviderStub extends BaseStub implements FlagProvider {
    public static FlagProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        if (iInterface instanceof FlagProvider) {
            return (FlagProvider) iInterface;
        }
        return new FlagProviderProxy(binder);
    }
}
