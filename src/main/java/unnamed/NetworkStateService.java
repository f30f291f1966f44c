package unnamed;

import android.content.Context;

/**
 * The app's network state service (whether the device is online).
 */
public final class NetworkStateService {
    public final Context context;

    public NetworkStateService(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        return ContextUtils.isNetworkAvailable(context);
    }
}
