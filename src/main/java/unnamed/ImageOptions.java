package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of the list images: kept in the disk cache.
 */
public final class ImageOptions {
    public static final RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    private ImageOptions() {
    }
}
