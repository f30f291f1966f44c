package unnamed;

import android.content.res.AssetManager;

/**
 * Fetches one asset file by its path, as a stream.
 */
public final class AssetFetcher implements ResourceFetcher {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public AssetFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
