/* Stand-in for the analytics SDK's people-identity store (not served). */
package unnamed;

import android.content.SharedPreferences;

public final class IdentityStore {
    private IdentityStore() {
    }

    public static void store(SharedPreferences prefs, String userId) {
        prefs.edit().putString("people_distinct_id", userId).apply();
    }
}
