package app.media;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdAsset;

/**
 * Image of an ad: its url as the name, its bitmap as the value once loaded, and its size.
 */
public class AdImage extends AdAsset<Bitmap> {

    public AdImage(@NonNull String url) {
        super(url);
    }

    @Nullable
    public Bitmap getBitmap() {
        return getValue();
    }
}
