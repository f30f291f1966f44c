package unnamed;

import androidx.media3.common.MimeTypes;

/**
 * MIME type helpers, handed on to Media3's MimeTypes.
 */
public final class MimeTypeUtil {
    public static String normalize(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
