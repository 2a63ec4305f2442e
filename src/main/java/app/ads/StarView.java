/*
 * Fills a five-pointed star in a square view whose side is the smaller of the two measure-spec
 * sizes. The paint and path are static, so every StarView shares one color. setColor on any
 * instance recolors all stars, but only the calling view is invalidated. onDraw rebuilds the
 * shared path on every draw from half the measured height.
 */
package app.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.view.View;

import androidx.annotation.NonNull;

public class StarView extends View {

    public static final Paint fillPaint = new Paint();
    public static final Path starPath = new Path();

    static {
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    // Builds a five-pointed star inside a square with side 2 * size.
    @NonNull
    public static Path buildStarPath(final float size) {
        // The static path is reset and reused, so every call returns the same Path object and
        // overwrites the previous result.
        final Path p = starPath;
        p.reset();
        p.setFillType(FillType.EVEN_ODD);

        // Outer points are 72 degrees apart, and inner points sit 36 degrees past each outer point
        // at 0.45 of the outer radius.
        final double outerAngleStep = 2d * Math.PI / 5;
        final double innerAngleStep = outerAngleStep / 2d;
        final double innerRadius = 0.45f * size;

        // Subtracting from 2 * size flips y, so the first point is at top center and the angles
        // run clockwise on screen. With size 50 the first point is (50, 0), and the next inner
        // point is about (63.2, 31.8).
        p.moveTo(
                (float) (size + Math.sin(0) * size),
                size * 2 - (float) (size + Math.cos(0) * size));
        p.lineTo(
                (float) (size + Math.sin(innerAngleStep) * innerRadius),
                size * 2 - (float) (size + Math.cos(innerAngleStep) * innerRadius));

        // Steps 1 to 4 add the other four outer points and their inner points, for ten vertices in
        // total; close() joins the last one back to the top.
        for (int i = 1; i < 5; i++) {
            p.lineTo(
                    (float) (size + Math.sin(outerAngleStep * i) * size),
                    size * 2 - (float) (size + Math.cos(outerAngleStep * i) * size));
            p.lineTo(
                    (float) (size + Math.sin(outerAngleStep * i + innerAngleStep) * innerRadius),
                    size * 2 - (float) (size + Math.cos(outerAngleStep * i + innerAngleStep) * innerRadius));
        }

        p.close();
        return p;
    }

    public StarView(@NonNull final Context context) {
        super(context);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        final float size = (float) getMeasuredHeight() / 2;
        // A zero height would give a degenerate star, so nothing is drawn.
        if (size == 0) {
            // do nothing
            return;
        }
        final Path p = buildStarPath(size);
        canvas.drawPath(p, fillPaint);
    }

    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // The spec modes are ignored. For example, 120 by 80 measures 80 by 80, and an unspecified
        // spec of size 0 gives a 0 by 0 view that draws nothing.
        final int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    public void setColor(final int color) {
        fillPaint.setColor(color);
        invalidate();
    }
}
