package unnamed;

import androidx.media3.common.MediaMetadata;

/**
 * Stands for Media3's MediaMetadata under its shrunk name; C is the empty metadata.
 */
public final class l60 {
    public static final l60 C = new l60(MediaMetadata.EMPTY);

    public final MediaMetadata metadata;

    public l60(j60 builder) {
        this(new MediaMetadata.Builder().setExtras(builder.z).build());
    }

    private l60(MediaMetadata metadata) {
        this.metadata = metadata;
    }
}
