package unnamed;

import android.content.res.AssetManager;

/**
 * Loads images from the app's assets; fetcherSource makes the fetcher for each file.
 */
public final class AssetLoader implements Loader, ResourceLoader {
    public final AssetManager assetManager;
    public final int kind;
    public final AssetFetcherSource fetcherSource;

    public AssetLoader(AssetManager assetManager, int kind, AssetFetcherSource fetcherSource) {
        this.assetManager = assetManager;
        this.kind = kind;
        this.fetcherSource = fetcherSource;
    }
}
