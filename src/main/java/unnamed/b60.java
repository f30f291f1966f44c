package unnamed;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import java.util.List;

/**
 * Stands for Media3's MediaItem.LocalConfiguration under its shrunk name: the item's uri and how
 * to load it.
 */
public final class b60 {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfiguration;
    public final List<StreamKey> streamKeys;
    public final lt0 subtitles;
    public final long imageDurationMs;

    public b60(Uri uri, String mimeType, Object drmConfiguration, List<StreamKey> streamKeys, lt0 subtitles, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
        this.imageDurationMs = imageDurationMs;
    }
}
