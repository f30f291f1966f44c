package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Glide's entry points and request calls under their shrunk names, handing on to Glide: e(context)
 * is Glide.with, b(context) the request-manager retriever and d(fragment) its get; l() asDrawable,
 * G load, m placeholder, v and w transform, e(options) apply and F into.
 */
public final class a {
    private final RequestManagerRetriever retriever;
    private final RequestManager manager;
    private final RequestBuilder<Drawable> request;

    private a(RequestManagerRetriever retriever, RequestManager manager, RequestBuilder<Drawable> request) {
        this.retriever = retriever;
        this.manager = manager;
        this.request = request;
    }

    public static a e(Context context) {
        return new a(null, Glide.with(context), null);
    }

    public static a b(Context context) {
        return new a(Glide.get(context).getRequestManagerRetriever(), null, null);
    }

    public a d(Fragment fragment) {
        return new a(null, retriever.get(fragment), null);
    }

    public a l() {
        return new a(null, manager, manager.asDrawable());
    }

    public a G(Object model) {
        return new a(null, manager, request.load(model));
    }

    public a m(Drawable placeholder) {
        return new a(null, manager, request.placeholder(placeholder));
    }

    @SuppressWarnings("unchecked")
    public a v(Transformation transformation) {
        return new a(null, manager, request.transform(transformation));
    }

    public a w(Transformation transformation, boolean required) {
        return v(transformation);
    }

    public a e(BaseRequestOptions<?> options) {
        return new a(null, manager, request.apply(options));
    }

    public ViewTarget<ImageView, Drawable> F(ImageView view) {
        return request.into(view);
    }
}
