package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences as an injected dependency (the same file that IxrariaApplication opens).
 */
public final class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore(Context context) {
        this.preferences = context.getSharedPreferences("app.ixraria_preferences", Context.MODE_PRIVATE);
    }
}
