package unnamed;

import android.os.Bundle;

/**
 * Stands for Media3's MediaMetadata.Builder under its shrunk name; z is the extras bundle.
 */
public final class j60 {
    public Bundle z;
}
