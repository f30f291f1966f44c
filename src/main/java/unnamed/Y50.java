package unnamed;

import androidx.media3.common.MediaItem;

/**
 * Stands for Media3's MediaItem.ClippingProperties under its shrunk name.
 */
public final class Y50 {
    public final MediaItem.ClippingConfiguration configuration;

    public Y50(mI builder) {
        this.configuration = builder.builder.build();
    }
}
