package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a description of received content.
 */
public interface ContentInfoBuilder {
    void setFlags(int flags);

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentInfoData build();
}
