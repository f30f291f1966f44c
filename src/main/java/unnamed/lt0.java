package unnamed;

import androidx.media3.common.MediaItem;

import com.google.common.collect.ImmutableList;

/**
 * Stands for Guava's ImmutableList of subtitle configurations under its shrunk name; w is the
 * empty list.
 */
public final class lt0 {
    public static final lt0 w = new lt0(ImmutableList.of());

    public final ImmutableList<MediaItem.SubtitleConfiguration> list;

    public lt0(ImmutableList<MediaItem.SubtitleConfiguration> list) {
        this.list = list;
    }
}
