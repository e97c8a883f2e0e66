/*
 * Hands a URL to Glide for an image view, or clears the view when the URL is null or empty; a null
 * view is ignored.
 */
package com.seltatix.apps.nomnomstock.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a remote image into a view; an empty address clears the view.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any pending Glide request, so an earlier load cannot fill the view
            // afterwards.
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        load(imageView, url);
    }
}
