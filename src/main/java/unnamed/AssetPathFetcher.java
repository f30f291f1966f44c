package unnamed;

import android.content.res.AssetManager;

/**
 * Fetches one asset file by its path, as a file descriptor.
 */
public final class AssetPathFetcher implements ResourceFetcher {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public AssetPathFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
