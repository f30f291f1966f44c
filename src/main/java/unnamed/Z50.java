package unnamed;

import androidx.media3.common.MediaItem;

/**
 * Stands for Media3's MediaItem.LiveConfiguration.Builder under its shrunk name.
 */
public final class Z50 {
    public final MediaItem.LiveConfiguration.Builder builder = new MediaItem.LiveConfiguration.Builder();
}
