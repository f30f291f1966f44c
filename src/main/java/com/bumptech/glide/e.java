package com.bumptech.glide;

import android.view.View;

import unnamed.ViewLookup;

/**
 * View-binding's findChildViewById under its shrunk name (g), handing on to ViewLookup.
 */
public final class e {
    private e() {
    }

    public static View g(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
