/*
 * Sets two API 32 AudioAttributes options: spatialization is automatic, and the content is marked
 * as not already spatialized.
 */
package unnamed;

import android.media.AudioAttributes;

/**
 * AudioAttributes setters of API 32.
 */
public final class AudioApi32 {
    public static void setSpatialBehavior(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    public static void setContentSpatialized(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
