/*
 * Loads images into an ImageView through Glide, tied to the view's context so each load follows
 * that screen's life. The placeholder resource shows while loading and also stays when the load
 * fails; the round variant crops corners to radius pixels.
 */
package com.quasanex.app.huov7.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadRoundImage(ImageView imageView, String url, int placeholder, int radius) {
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void display(ImageView imageView, int resId) {
        // Loads a drawable resource id rather than a URL.
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }
}
