package unnamed;

import android.content.Context;

/**
 * Gives view models the context their texts are read from.
 */
public final class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }
}
