package com.my.target;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.media.AdImage;

/**
 * Stand-in for the myTarget SDK's image ad data (the SDK is not on Maven Central): the click url,
 * the image and the click items.
 */
public class ImageData {

    @NonNull
    public final String url;
    @NonNull
    public final AdImage image;
    @NonNull
    public final List<Item> items = new ArrayList<>();

    public ImageData(@NonNull String url, @NonNull AdImage image) {
        this.url = url;
        this.image = image;
    }

    @NonNull
    public List<Item> getItems() {
        return items;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public AdImage getImage() {
        return image;
    }

    public static class Item {
        @NonNull
        public final String url;

        public Item(@NonNull String url) {
            this.url = url;
        }
    }
}
