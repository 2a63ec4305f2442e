package com.my.target;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import app.ads.ImageAdView;
import app.media.AdImage;

/**
 * Stand-in for the myTarget SDK's image loader (the SDK is not on Maven Central): hands loading
 * the image's url into the view, and cancelling it, on to Glide.
 */
public class ImageHelper {

    public static void load(@NonNull AdImage image, @NonNull ImageAdView view) {
        Glide.with(view).asBitmap().load(image.getName()).into(view);
    }

    public static void unbind(@NonNull AdImage image, @NonNull ImageAdView view) {
        Glide.with(view).clear(view);
    }
}
