/*
 * Blurs an image by scaling it down to an eighth with filtering and back up to the source's own
 * size, ignoring outWidth and outHeight. Every instance writes the same cache key and counts as
 * equal, so Glide can reuse one cached result for all of them.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs a detail screen's background image: scaled down to an eighth and back up with filtering.
 */
public final class BlurTransformation extends BitmapTransformation {
    private static final byte[] KEY = "unnamed.BlurTransformation".getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Integer division gives 0 for a side under 8 pixels (5 / 8 = 0), and createScaledBitmap
        // rejects a zero size, so each side is raised to at least 1.
        int width = Math.max(1, source.getWidth() / 8);
        int height = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(KEY);
    }

    @Override
    public boolean equals(Object other) {
        // Instances hold no settings, so any two are equal, in line with the fixed cache key and
        // hash code.
        return other instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return BlurTransformation.class.hashCode();
    }
}
