/*
 * A frame that holds one image view at its natural size, centred; setImageBitmap passes the bitmap
 * to that child, and null clears it.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageFrameView extends FrameLayout {

    @NonNull
    public final ImageView imageView;

    public ImageFrameView(@NonNull Context context) {
        super(context);

        imageView = new ImageView(context);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT with CENTER gravity keeps the image at its own size in the middle of a
        // larger frame.
        params.gravity = Gravity.CENTER;
        addView(imageView, params);
    }

    public void setImageBitmap(@Nullable Bitmap image) {
        imageView.setImageBitmap(image);
    }
}
