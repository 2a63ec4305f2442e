/*
 * Paints a GradientDrawable as the view's own background behind its text. setBorder and
 * setBorderAndRadius set the drawable's stroke color, width and corner radius. setBackgroundColor
 * changes the drawable's fill rather than the view background. onMeasure widens the view by twice
 * borderWidth. onDraw places the drawable from borderWidth left of the left padding to the right
 * and bottom edges, before the text draws on top.
 */
package app.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * TextView that draws its own background with a border of adjustable width.
 */
public class BorderedTextView extends TextView {

    public int borderWidth;
    @NonNull
    public final GradientDrawable background = new GradientDrawable();

    public BorderedTextView(@NonNull Context context) {
        this(context, null);
    }

    public BorderedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // set default border color
        background.setStroke(0, 0xff333333);
        // set transparent background
        background.setColor(0);
        // This is 2 dp in pixels, for example 6 px at density 3.0. It sets only the measured extra
        // width and the drawable's left offset, not the stroke width passed to setBorder.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
    }

    public void setBorder(int width, int color) {
        // A radius of 0 gives square corners.
        setBorderAndRadius(width, color, 0);
    }

    public void setBorderAndRadius(int width, int color, int radius) {
        background.setStroke(width, color);
        background.setCornerRadius(radius);
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        background.setBounds(paddingLeft - borderWidth, getPaddingTop(), this.getWidth(), this.getHeight());
        // The drawable is drawn before super.onDraw so the text paints over it.
        background.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width grows. For example, 100 px with a borderWidth of 6 px becomes 112 px.
        setMeasuredDimension(getMeasuredWidth() + borderWidth * 2, getMeasuredHeight());
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
        this.invalidate();
    }
}
