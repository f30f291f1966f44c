package s1;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The app's Glide requests under their shrunk names, handing on to Glide: t() asGif, H load and
 * E into.
 */
public final class AppGlideRequests {
    private final RequestManager manager;
    private RequestBuilder<?> request;

    public AppGlideRequests(RequestManager manager) {
        this.manager = manager;
    }

    public AppGlideRequests t() {
        request = manager.asGif();
        return this;
    }

    public AppGlideRequests H(int resourceId) {
        request = request.load(resourceId);
        return this;
    }

    public void E(ImageView view) {
        request.into(view);
    }
}
