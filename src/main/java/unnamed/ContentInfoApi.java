/*
 * Static pass-throughs to the platform ContentInfo getters, so callers read the source, flags and
 * clip through one class.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Reads the platform's ContentInfo (API 31).
 */
public final class ContentInfoApi {
    /**
     * Rejects null at once with NullPointerException. Otherwise it returns the same object
     * unchanged.
     */
    public static ContentInfo wrap(ContentInfo contentInfo) {
        if (contentInfo == null) {
            throw new NullPointerException();
        }
        return contentInfo;
    }

    public static int getSource(ContentInfo contentInfo) {
        return contentInfo.getSource();
    }

    public static int getFlags(ContentInfo contentInfo) {
        return contentInfo.getFlags();
    }

    public static ClipData getClip(ContentInfo contentInfo) {
        return contentInfo.getClip();
    }
}
