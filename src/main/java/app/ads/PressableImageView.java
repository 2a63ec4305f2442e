/*
 * Draws one bitmap inset by a fixed padding on every side, dims it while pressed, and treats a
 * release inside its bounds as a click. setBitmap decides the view's size: it computes the drawn
 * bitmap size, sets the measured dimension to that size plus twice the padding, and requests
 * layout. onMeasure only re-reports the current measured size, so the size always comes from the
 * last setBitmap call. onTouchEvent swaps the color filter on the shared paint, and onDraw then
 * draws with that filter.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PressableImageView extends View {

    public final int padding;
    public int bitmapWidth;
    public int bitmapHeight;
    @Nullable
    public Bitmap bitmap;
    @NonNull
    public final Rect bounds;
    @NonNull
    public final Paint paint;
    @NonNull
    public final ColorFilter pressedFilter;
    public final float density;

    public PressableImageView(@NonNull final Context context) {
        super(context);
        this.paint = new Paint();
        this.paint.setFilterBitmap(true);
        this.density = AdRequest2.getDensity();
        this.padding = AdRequest2.dpToPx(10, context);
        this.bounds = new Rect();
        // LightingColorFilter multiplies each RGB channel by 0xCC (about 80%) and adds 1, so the
        // pressed image looks darker.
        this.pressedFilter = new LightingColorFilter(0xFFCCCCCC, 0x000001);
    }

    public void setBitmap(@Nullable final Bitmap bitmap, final boolean needScale) {
        this.bitmap = bitmap;
        final int bitmapWidth;
        final int bitmapHeight;
        if (bitmap != null) {
            if (!needScale) {
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
            } else {
                //Scale down on hdpi devices
                final float scale = this.density > 1.0f ? 2.0f : 1.0f;
                bitmapWidth = (int) (this.bitmap.getWidth() / scale * this.density);
                bitmapHeight = (int) (this.bitmap.getHeight() / scale * this.density);
            }
        } else {
            // With no bitmap, the drawn size is 0 x 0, so the view measures as a square of twice
            // the padding and onDraw draws nothing.
            bitmapWidth = 0;
            bitmapHeight = 0;
        }
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
        setMeasuredDimension(bitmapWidth + this.padding * 2, bitmapHeight + this.padding * 2);
        requestLayout();
    }

    public int getPadding() {
        return this.padding;
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);

        if (this.bitmap != null) {
            this.bounds.left = this.padding;
            this.bounds.top = this.padding;
            this.bounds.right = this.bitmapWidth + this.padding;
            this.bounds.bottom = this.bitmapHeight + this.padding;
            // A null source rectangle draws the whole bitmap scaled into bounds, so the scaled
            // size from setBitmap is what appears.
            canvas.drawBitmap(this.bitmap, null, this.bounds, this.paint);
        }
    }

    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The parent's measure specs are ignored.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    public boolean onTouchEvent(@NonNull final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.paint.setColorFilter(this.pressedFilter);
                break;

            case MotionEvent.ACTION_UP:
                // Clicks only when the release point lies within the measured area, edges
                // included; a release outside just clears the pressed look.
                if (event.getX() >= 0 && event.getX() <= getMeasuredWidth() && event.getY() >= 0 && event.getY() <= getMeasuredHeight()) {
                    performClick();
                }
                // falls through to clear the pressed state

            case MotionEvent.ACTION_CANCEL:
                this.paint.setColorFilter(null);
                break;

            default:
                // Other actions, such as moves, go to the superclass and skip the redraw below.
                return super.onTouchEvent(event);
        }

        // The redraw applies the changed filter. Returning true keeps the rest of the gesture
        // coming to this view.
        invalidate();
        return true;
    }
}
