package unnamed;

import androidx.media3.common.MediaItem;

/**
 * Stands for Media3's MediaItem.RequestMetadata under its shrunk name; a is the empty one.
 */
public final class c60 {
    public static final c60 a = new c60(MediaItem.RequestMetadata.EMPTY);

    public final MediaItem.RequestMetadata metadata;

    private c60(MediaItem.RequestMetadata metadata) {
        this.metadata = metadata;
    }
}
