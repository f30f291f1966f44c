package unnamed;

import androidx.media3.common.MediaItem;

/**
 * Stands for Media3's MediaItem.ClippingConfiguration.Builder under its shrunk name.
 */
public final class mI {
    public final MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
}
