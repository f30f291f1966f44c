package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

/**
 * Stands for Media3's MediaItem under its shrunk name: holds the real MediaItem built from the
 * parts the constructor is given.
 */
public final class e60 {
    // No flags are used; kept for the callers that read it.
    public static final int g = 0;

    public final MediaItem item;

    public e60(String mediaId, Y50 clipping, b60 localConfiguration, a60 liveConfiguration, MediaMetadata metadata, c60 requestMetadata) {
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clipping.configuration)
                .setLiveConfiguration(liveConfiguration.configuration)
                .setMediaMetadata(metadata)
                .setRequestMetadata(requestMetadata.metadata);
        if (localConfiguration != null) {
            builder.setUri(localConfiguration.uri)
                    .setMimeType(localConfiguration.mimeType)
                    .setStreamKeys(localConfiguration.streamKeys)
                    .setSubtitleConfigurations(localConfiguration.subtitles.list)
                    .setImageDurationMs(localConfiguration.imageDurationMs);
        }
        this.item = builder.build();
    }

    private e60(MediaItem item) {
        this.item = item;
    }

    /** MediaItem.fromUri */
    public static e60 a(Uri uri) {
        return new e60(MediaItem.fromUri(uri));
    }
}
