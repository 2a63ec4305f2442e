package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.media.AdImage;

/**
 * Image view that adjusts its dimensions based on image size trying to keep the image aspect ratio.
 */
public class AspectImageView extends ImageView {

    public int maxWidth;
    public int maxHeight;

    public int imageWidth;
    public int imageHeight;

    @Nullable
    public Bitmap bitmap;

    public AspectImageView(Context context) {
        super(context);
        initView();
    }

    public AspectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        setScaleType(ScaleType.CENTER_INSIDE);
        setAdjustViewBounds(true);
    }

    /**
     * Sets new image bitmap with optional fade-in animation.
     *
     * @param bitmap    bitmap to show
     * @param animated  fade-in if new image is drawn
     */
    public void setImageBitmapAnimated(@Nullable Bitmap bitmap, boolean animated) {
        if (animated) {
            setAlpha(0f);
            setImageBitmap(bitmap);
            // Alpha is zeroed before the bitmap is set, so the new image never shows at full
            // opacity before the 300 ms fade.
            animate().alpha(1f).setDuration(300);
        } else {
            setImageBitmap(bitmap);
        }
    }

    /**
     * Overrides image size. By default it is taken from bitmap dimensions.
     */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int sourceWidth;
        int sourceHeight;
        float aspectRatio;

        // A size set through setImageSize or setImageData wins over the bitmap's own size, but
        // only if both values are nonzero.
        if (imageHeight != 0 && imageWidth != 0) {
            sourceWidth = imageWidth;
            sourceHeight = imageHeight;
        } else if (bitmap != null) {
            sourceWidth = bitmap.getWidth();
            sourceHeight = bitmap.getHeight();
        } else {
            // With no size source at all, the view measures 0x0.
            setMeasuredDimension(0, 0);
            return;
        }

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // Negative dimensions fall back to the standard ImageView measurement.
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        aspectRatio = (float) sourceWidth / (float) sourceHeight;
        // Positive limits cap the spec sizes before the modes are checked, so even an EXACTLY spec
        // is reduced.
        if (maxHeight > 0) {
            height = Math.min(maxHeight, height);
        }
        if (maxWidth > 0) {
            width = Math.min(maxWidth, width);
        }
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            setMeasuredDimension(width, height);
            return;
        } else if (widthMode == View.MeasureSpec.UNSPECIFIED && heightMode == View.MeasureSpec.UNSPECIFIED) {
            // We have no limit, so make ourselves the same size as the content.
            width = sourceWidth;
            height = sourceHeight;
        } else if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            // Constrained by height
            width = (int) (height * aspectRatio);
        } else if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            // Constrained by width
            height = (int) (width / aspectRatio);
        } else {
            // Constrained by both, the smaller scale wins
            float w = width;
            float widthRatio = w / sourceWidth;
            float heightRatio = height / (float) sourceHeight;

            // Example: a 200x100 source inside 100x100 gives widthRatio 0.5 and heightRatio 1.
            // Width limits, so height = 100 / 2 = 50.
            if (Math.min(widthRatio, heightRatio) != widthRatio || aspectRatio <= 0) {
                // Height is the limiting side.
                width = (int) (height * aspectRatio);
            } else {
                // Width is the limiting side.
                height = (int) (w / aspectRatio);
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Keeps bitmap reference for {@link AspectImageView#onMeasure(int, int)}.
     *
     * @param bitmap    new bitmap
     */
    @Override
    public void setImageBitmap(@Nullable Bitmap bitmap) {
        // Stored before calling super, so a measure pass triggered by super already sees the new
        // bitmap.
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setImageData(@Nullable AdImage imageData) {
        Bitmap bitmap;
        if (imageData == null) {
            // Clearing the override makes onMeasure fall back to the bitmap, which is also null
            // here, so the view measures 0x0.
            imageHeight = 0;
            imageWidth = 0;
            bitmap = null;
        } else {
            imageHeight = imageData.getHeight();
            imageWidth = imageData.getWidth();
            bitmap = imageData.getBitmap();
        }

        setImageBitmap(bitmap);
    }

    /**
     * Overriding vertical maximum size.
     */
    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Overriding horizontal maximum size.
     */
    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
