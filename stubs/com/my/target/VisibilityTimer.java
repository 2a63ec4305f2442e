package com.my.target;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import app.ads.Debouncer;

/**
 * Stand-in for the myTarget SDK's visibility timer (the SDK is not on Maven Central): checks the
 * tracked view every second on Debouncer.DEFAULT and calls the listener once when it is shown.
 */
public class VisibilityTimer {

    public final int width;
    public final int height;
    @Nullable
    public TimerListener listener;
    @Nullable
    public WeakReference<View> viewRef;
    @NonNull
    public final Runnable check = this::check;

    public VisibilityTimer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @NonNull
    public static VisibilityTimer create(int width, int height) {
        return new VisibilityTimer(width, height);
    }

    public void setListener(@Nullable TimerListener listener) {
        this.listener = listener;
    }

    public void track(@NonNull View view) {
        viewRef = new WeakReference<>(view);
        Debouncer.DEFAULT.post(check);
    }

    public void stop() {
        Debouncer.DEFAULT.cancel(check);
    }

    private void check() {
        View view = viewRef == null ? null : viewRef.get();
        if (view == null) {
            stop();
        } else if (view.isShown()) {
            stop();
            if (listener != null) {
                listener.onTimer();
            }
        }
    }

    public static class TimerListener {
        public void onTimer() {
        }
    }
}
