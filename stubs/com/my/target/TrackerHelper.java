/*
 * Collects the views and events handed to it; startTracking only sets the flag and logs the view
 * count, stopTracking clears both lists, and nothing is measured.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdUnit;
import app.ads.DebugLog;

/**
 * Stand-in for the myTarget SDK's viewability tracker (the SDK is not on Maven Central): keeps the
 * views and events it is given and whether it tracks; it measures nothing.
 */
public class TrackerHelper {

    @NonNull
    public final AdUnit unit;
    public final int type;
    @Nullable
    public final Object extra;
    @NonNull
    public final Context context;
    @NonNull
    public final List<View> views = new ArrayList<>();
    @NonNull
    public final List<TrackEvent> events = new ArrayList<>();
    public boolean tracking;

    public TrackerHelper(@NonNull AdUnit unit, int type, @Nullable Object extra, @NonNull Context context) {
        this.unit = unit;
        this.type = type;
        this.extra = extra;
        this.context = context;
    }

    @NonNull
    public static TrackerHelper create(@NonNull AdUnit unit, int type, @Nullable Object extra,
                                       @NonNull Context context) {
        return new TrackerHelper(unit, type, extra, context);
    }

    public void trackView(@NonNull View view) {
        views.add(view);
    }

    public void trackEvent(@NonNull TrackEvent event) {
        events.add(event);
    }

    public void startTracking() {
        tracking = true;
        DebugLog.debug("TrackerHelper: tracking " + views.size() + " views of " + unit.getId());
    }

    public void stopTracking() {
        tracking = false;
        views.clear();
        events.clear();
    }

    public static class TrackEvent {
        @NonNull
        public final View view;
        public final int type;

        public TrackEvent(@NonNull View view, int type) {
            this.view = view;
            this.type = type;
        }
    }
}
