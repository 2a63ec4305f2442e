/*
 * Each public method puts string values into a Bundle under fixed keys and passes it to the
 * private log method. That method is the only place that reads the static analytics field set by
 * init. Many methods are plain aliases that forward unchanged to another form, so they produce
 * identical events.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics facade over Firebase Analytics. In every form the first argument names the event and
 * the others become its parameters; screen views are logged as "screen_view". Events logged
 * before init are dropped.
 */
public class EventLogger {
    /**
     * Written by init and read only in log; it stays null until init runs.
     */
    private static FirebaseAnalytics analytics;

    public static void init(Context context) {
        // Calling init again replaces the stored instance with whatever getInstance returns for
        // the new context.
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static void logEvent(String event) {
        // An empty Bundle, so the event is logged with no parameters.
        log(event, new Bundle());
    }

    public static void logEvent(String event, String value) {
        Bundle params = new Bundle();
        params.putString("value", value);
        log(event, params);
    }

    /**
     * For example, logEvent("share", "pdf", "tap") logs the event share with type=pdf and
     * action=tap.
     */
    public static void logEvent(String event, String type, String action) {
        Bundle params = new Bundle();
        params.putString("type", type);
        params.putString("action", action);
        log(event, params);
    }

    /**
     * The caller's Bundle goes to log as it is, with no keys added.
     */
    public static void logEventWithParams(String event, Bundle params) {
        log(event, params);
    }

    public static void logScreen(String screenName, String screenClass) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        log("screen_view", params);
    }

    public static void logScreenView(String screenName, String screenClass) {
        logScreen(screenName, screenClass);
    }

    /**
     * This method and the aliases down to logClick forward to the three-argument logEvent, so they
     * share its type and action keys.
     */
    public static void logEventParam(String event, String type, String action) {
        logEvent(event, type, action);
    }

    public static void logScreenEvent(String event, String type, String action) {
        logEvent(event, type, action);
    }

    public static void logScreenAction(String event, String type, String action) {
        logEvent(event, type, action);
    }

    public static void logScreenClick(String event, String type, String action) {
        logEvent(event, type, action);
    }

    public static void logButtonClick(String event, String type, String action) {
        logEvent(event, type, action);
    }

    public static void logButtonEvent(String event, String type, String action) {
        logEvent(event, type, action);
    }

    public static void logClick(String event, String type, String action) {
        logEvent(event, type, action);
    }

    /**
     * This method and logSimpleEvent log the event with no parameters.
     */
    public static void logClickEvent(String event) {
        logEvent(event);
    }

    public static void logSimpleEvent(String event) {
        logEvent(event);
    }

    public static void logAdEvent(String event, String page, String type, String source) {
        Bundle params = new Bundle();
        params.putString("page", page);
        params.putString("type", type);
        params.putString("source", source);
        log(event, params);
    }

    /**
     * This method and logRewardEvent forward to logAdEvent, using the same page, type and source
     * keys.
     */
    public static void logPageEvent(String event, String page, String type, String source) {
        logAdEvent(event, page, type, source);
    }

    public static void logRewardEvent(String event, String page, String type, String source) {
        logAdEvent(event, page, type, source);
    }

    private static void log(String event, Bundle params) {
        // This check is what drops events when init has not run.
        if (analytics != null) {
            analytics.logEvent(event, params);
        }
    }
}
