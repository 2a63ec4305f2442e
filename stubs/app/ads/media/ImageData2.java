package app.ads.media;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.ads.AdAsset;

/**
 * Stand-in for the myTarget SDK's image data (the SDK is not on Maven Central): an image url with
 * the size given for it; the bitmap stays unloaded, there is no ad server here.
 */
public class ImageData2 extends AdAsset<Bitmap> {

    public ImageData2(@NonNull String url) {
        super(url);
    }

    @NonNull
    public static ImageData2 fromUrl(@NonNull String url, int width, int height) {
        ImageData2 image = new ImageData2(url);
        image.setWidth(width);
        image.setHeight(height);
        return image;
    }
}
