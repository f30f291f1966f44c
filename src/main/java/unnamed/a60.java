package unnamed;

import androidx.media3.common.MediaItem;

/**
 * Stands for Media3's MediaItem.LiveConfiguration under its shrunk name.
 */
public final class a60 {
    public final MediaItem.LiveConfiguration configuration;

    public a60(Z50 builder) {
        this.configuration = builder.builder.build();
    }
}
