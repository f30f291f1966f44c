package com.bumptech.glide;

import android.content.Context;

import s1.AppGlideRequests;

/**
 * Glide's entry under its shrunk name: c(context) the request-manager retriever, whose b(context)
 * gives the app's requests for that context (Glide.with).
 */
public final class b_2 {
    private b_2() {
    }

    public static b_2 c(Context context) {
        return new b_2();
    }

    public AppGlideRequests b(Context context) {
        return new AppGlideRequests(Glide.with(context));
    }
}
