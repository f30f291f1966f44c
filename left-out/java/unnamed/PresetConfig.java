/*
 * Immutable configuration built from a PresetConfigBuilder, adding seven boolean switches and two
 * sparse arrays to the base TrackConfig. The builder's state is copied in by the constructor, and
 * a() copies it back out into a fresh builder for edits. EMPTY is the instance made from an
 * untouched builder. Equality combines the base class check with the booleans, the flag key sets
 * and a deep comparison of the per-key maps. hashCode uses only the base hash and the booleans, so
 * objects that are equal by equals still share a hash.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PresetConfig extends TrackConfig {

    /**
     * Built once in the static block from a freshly created builder.
     */
    public static final PresetConfig EMPTY;

    public final boolean isLoggingEnabled;
    public final boolean isTrackingEnabled;
    public final boolean isStrictMode;
    public final boolean isCacheEnabled;
    public final boolean isCompactMode;
    public final boolean isDebugMode;
    public final boolean isSyncEnabled;
    public final SparseArray sessionMaps;
    public final SparseBooleanArray flagKeys;

    static {
        PresetConfigBuilder builder = new PresetConfigBuilder();
        EMPTY = new PresetConfig(builder);
        BatchKeys.toMaxRadixStrings(1000, 1001, 1002, 1003, 1004);
        BatchKeys.toMaxRadixStrings(1005, 1006, 1007, 1008, 1009);
        BatchKeys.toMaxRadixStrings(1010, 1011, 1012, 1013, 1014);
        TextUtil.toMaxRadixString(1015);
        TextUtil.toMaxRadixString(1016);
        TextUtil.toMaxRadixString(1017);
        TextUtil.toMaxRadixString(1018);
    }

    public PresetConfig(PresetConfigBuilder builder) {
        // The base class reads its part from the same builder first; sessionMaps and flagKeys are
        // assigned as the builder's own references.
        super(builder);
        isLoggingEnabled = builder.isLoggingEnabled;
        isTrackingEnabled = builder.isTrackingEnabled;
        isStrictMode = builder.isStrictMode;
        isCacheEnabled = builder.isCacheEnabled;
        isCompactMode = builder.isCompactMode;
        isDebugMode = builder.isDebugMode;
        isSyncEnabled = builder.isSyncEnabled;
        sessionMaps = builder.sessionMaps;
        flagKeys = builder.flagKeys;
    }

    @Override
    public TrackConfigBuilder a() {
        // Seeds a new builder with this config's values, so a modified copy can be built from it.
        return new PresetConfigBuilder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a PresetConfig.
        if (o == null || PresetConfig.class != o.getClass()) {
            return false;
        }
        final PresetConfig that = (PresetConfig) o;
        if (!super.equals(that) || isLoggingEnabled != that.isLoggingEnabled || isTrackingEnabled != that.isTrackingEnabled || isStrictMode != that.isStrictMode || isCacheEnabled != that.isCacheEnabled || isCompactMode != that.isCompactMode || isDebugMode != that.isDebugMode || isSyncEnabled != that.isSyncEnabled) {
            return false;
        }

        final SparseBooleanArray badges = flagKeys;
        final SparseBooleanArray otherBadges = that.flagKeys;
        // flagKeys are compared as key sets only: the sizes must match and each key here must
        // exist in the other array; the stored booleans are not read.
        if (otherBadges.size() != badges.size()) {
            return false;
        }

        for (int i = 0, size = badges.size(); i < size; i++) {
            final int key = badges.keyAt(i);
            if (otherBadges.indexOfKey(key) < 0) {
                return false;
            }
        }

        final SparseArray analyticsConfigs = sessionMaps;
        final SparseArray otherAnalyticsConfigs = that.sessionMaps;
        if (otherAnalyticsConfigs.size() != analyticsConfigs.size()) {
            return false;
        }

        for (int i = 0, size = analyticsConfigs.size(); i < size; i++) {
            final int key = analyticsConfigs.keyAt(i);
            // Each sessionMaps key must exist in the other array; values are cast to Map, so a
            // non-Map value throws ClassCastException.
            final int otherIndex = otherAnalyticsConfigs.indexOfKey(key);
            if (otherIndex < 0) {
                return false;
            }
            final Map analyticsConfig = (Map) analyticsConfigs.valueAt(i);
            final Map otherAnalyticsConfig = (Map) otherAnalyticsConfigs.valueAt(otherIndex);

            final int analyticsSize = analyticsConfig.size();
            if (otherAnalyticsConfig.size() != analyticsSize) {
                return false;
            }

            final Set<Map.Entry> entries = analyticsConfig.entrySet();
            for (final Map.Entry entry : entries) {
                final Object entryKey = entry.getKey();
                // containsKey plus Objects.equals tells a missing key apart from a key mapped to
                // null. The equal sizes checked above make one-way containment sufficient.
                if (!otherAnalyticsConfig.containsKey(entryKey) || !Objects.equals(entry.getValue(), otherAnalyticsConfig.get(entryKey))) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the base hash and the seven flags in with fixed multipliers, where true adds 1 and
        // int overflow wraps. With a base hash of 0 and all flags false, the first steps give 31,
        // then 31*31 = 961, then 961*961 = 923521. The sparse arrays are left out, which stays
        // consistent with equals because equal objects agree on every hashed field.
        return ((((((((super.hashCode() + 31) * 31 + (isLoggingEnabled ? 1 : 0)) * 961 + (isTrackingEnabled ? 1 : 0))
                * 961 + (isStrictMode ? 1 : 0)) * 28629151 + (isCacheEnabled ? 1 : 0)) * 31
                + (isCompactMode ? 1 : 0)) * 31 + (isDebugMode ? 1 : 0)) * 961 + (isSyncEnabled ? 1 : 0)) * 31;
    }
}
