/*
 * Stand-in for Play Services' availability check (GoogleApiAvailability), not served: it answers
 * 0 (SUCCESS), so the Cast stand-in is used.
 */
package unnamed;

import android.content.Context;

public final class ServicesAvailability {
    public static final ServicesAvailability INSTANCE = new ServicesAvailability();

    public int check(Context context, int minimumVersion) {
        return 0;
    }
}
