/*
 * Adds the screen size as the vpw and vph request parameters; the method is synchronized so two
 * calls on one instance do not interleave their pairs.
 */
package app.ads;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public class ViewportRequestParams extends BaseAdEngine {

    @WorkerThread
    public synchronized void addViewportSize(@NonNull Context context) {
        Point point = AdRequest2.getScreenSize(context);
        int width = point.x;
        int height = point.y;

        // An unknown size adds neither parameter.
        if (width == 0 || height == 0) {
            return;
        }

        addParam("vpw", String.valueOf(width));
        addParam("vph", String.valueOf(height));
    }
}
