package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The crop of list cards and detail backgrounds (Glide's center crop).
 */
public final class ImageTransformation extends CenterCrop {
}
