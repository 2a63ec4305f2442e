package app.models;

import androidx.annotation.NonNull;

import app.ads.AdAsset;

/**
 * Content of a video ad: its url as the name, with the size of the video.
 */
public class AdResponse extends AdAsset<String> {

    public AdResponse(@NonNull String url) {
        super(url);
    }
}
