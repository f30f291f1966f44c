/*
 * Stand-in for the Play in-app review library's context module (the library is not served).
 */
package unnamed;

import android.content.Context;

public final class AppContextModule {
    public final Context context;
    public final int kind;

    public AppContextModule(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
