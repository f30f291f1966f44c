package unnamed;

import android.graphics.Bitmap;

/**
 * Listener interface for bitmap loading results.
 */
public interface BitmapLoadListener {
    /**
     * Receives the request being answered together with its bitmap.
     */
    void onBitmapReady(BitmapRequest request, Bitmap bitmap);
    /**
     * Called with no detail about the cause.
     */
    void onFailure();
}
