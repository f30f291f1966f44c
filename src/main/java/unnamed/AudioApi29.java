package unnamed;

import android.media.AudioAttributes;

/**
 * AudioAttributes setters of API 29.
 */
public final class AudioApi29 {
    /**
     * Lets any app capture the audio.
     */
    public static void setCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
