/*
 * A horizontal ProgressBar that serves as a ProgressIndicator for time given in seconds. Values
 * are scaled to milliseconds so the integer progress keeps sub-second resolution. Call setMaxTime
 * before updates; otherwise progress is clamped to the default max of 100, that is 0.1 s.
 * setTimeChanged animates to each new value, and setColor replaces the drawable's layers.
 */
package app.ads;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public class ProgressIndicatorView extends ProgressBar implements ProgressIndicator {
    public ProgressIndicatorView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    @NonNull
    @Override
    public View asView() {
        return this;
    }

    @Override
    public void setMaxTime(float maxTime) {
        // Example: 15.5 s becomes max 15500; the cast truncates, so 2.0004 s gives 2000.
        setMax((int) (maxTime * 1000));
    }

    @Override
    public void setTimeChanged(float value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and later have a built-in animated setProgress; older versions get a similar
            // 200 ms decelerating ObjectAnimator on the "progress" property, starting from the
            // current progress.
            setProgress((int) (value * 1000), true);
        } else {
            ObjectAnimator animation = ObjectAnimator.ofInt(this, "progress", getProgress(), (int) (value * 1000));
            animation.setDuration(200);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden bar also gives up its layout space.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setColor(int color) {
        ColorDrawable fill = new ColorDrawable(color);
        // The fill is wrapped in a ClipDrawable so the bar's level clips it from the start edge,
        // showing only the completed share.
        ClipDrawable progress = new ClipDrawable(fill, Gravity.START, ClipDrawable.HORIZONTAL);
        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);

        // Relies on the horizontal style's progress drawable being a LayerDrawable with background
        // and progress layer ids; reassigning it makes the bar apply the swapped layers.
        LayerDrawable ld = (LayerDrawable) getProgressDrawable();
        ld.setDrawableByLayerId(android.R.id.background, background);
        ld.setDrawableByLayerId(android.R.id.progress, progress);
        setProgressDrawable(ld);
    }
}
