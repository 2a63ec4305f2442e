package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's screen-metrics helper (the SDK is not on Maven Central):
 * converts dp and sp to pixels with a context's display metrics, gives the screen size and tags
 * views.
 */
public class AdRequest2 {

    @NonNull
    public final DisplayMetrics metrics;

    public AdRequest2(@NonNull DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    @NonNull
    public static AdRequest2 from(@NonNull Context context) {
        return new AdRequest2(context.getResources().getDisplayMetrics());
    }

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public int scaledSize(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    public static int toPx(int dp, @NonNull Context context) {
        return from(context).dpToPx(dp);
    }

    public static int dpToPx(int dp, @NonNull Context context) {
        return toPx(dp, context);
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    @NonNull
    public static Point getScreenSize(@NonNull Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Tags the view so that findViewWithTag finds it.
     */
    public static void setViewTag(@NonNull View view, @NonNull String tag) {
        view.setTag(tag);
    }
}
