package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A preload target: once the resource is in the cache the request is cleared (posted, since
 * Glide forbids clearing from its own callbacks).
 */
public final class TaskLauncher extends CustomTarget<Drawable> {
    public final RequestManager requestManager;

    public TaskLauncher(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        new Handler(Looper.getMainLooper()).post(() -> requestManager.clear(this));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
