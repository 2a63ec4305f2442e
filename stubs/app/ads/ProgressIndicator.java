package app.ads;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's progress indicator interface (the SDK is not on Maven Central).
 */
public interface ProgressIndicator {

    @NonNull
    View asView();

    void setMaxTime(float maxTime);

    void setTimeChanged(float value);

    void setVisible(boolean visible);

    void setColor(int color);
}
