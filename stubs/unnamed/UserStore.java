/* Stand-in for the analytics SDK's identity store (not served): ids kept in its preferences. */
package unnamed;

import android.content.SharedPreferences;

import java.util.UUID;

public final class UserStore {
    private final SharedPreferences prefs;
    private String distinctId;
    private String previousDistinctId;

    public UserStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.distinctId = prefs.getString("distinct_id", null);
        if (distinctId == null) {
            distinctId = "$device:" + UUID.randomUUID();
        }
        this.previousDistinctId = prefs.getString("previous_distinct_id", null);
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized void setDistinctId(String id) {
        distinctId = id;
    }

    public synchronized void setPreviousDistinctId(String id) {
        previousDistinctId = id;
    }

    public synchronized void save() {
        prefs.edit().putString("distinct_id", distinctId).putString("previous_distinct_id", previousDistinctId).apply();
    }
}
