package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Read access to received content: the platform object, its clip, source and flags.
 */
public interface ContentInfoAccess {
    ContentInfo getWrapped();

    ClipData getClip();

    int getSource();

    int getFlags();
}
