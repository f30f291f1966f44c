/*
 * Static pass-throughs over ContentInfo.Builder. A caller creates a builder from a clip and a
 * source, sets the flags, link URI and extras on it, and then calls build.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Builds the platform's ContentInfo (API 31).
 */
public final class ContentInfoCalls {
    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    /**
     * Each setter changes the given builder in place and returns nothing, so the same builder must
     * be passed on to build.
     */
    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static ContentInfo build(ContentInfo.Builder builder) {
        return builder.build();
    }
}
