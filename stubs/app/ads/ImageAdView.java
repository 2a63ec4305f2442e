package app.ads;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's image view of an ad (the SDK is not on Maven Central): a plain
 * ImageView.
 */
public class ImageAdView extends ImageView {

    public ImageAdView(@NonNull Context context) {
        super(context);
    }
}
