package unnamed;

import android.content.res.AssetManager;

/**
 * Makes the fetcher that reads one asset file for an image load.
 */
public interface AssetFetcherSource {
    ResourceFetcher buildFetcher(AssetManager assetManager, String fileName);
}
