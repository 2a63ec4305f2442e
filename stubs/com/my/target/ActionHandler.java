package com.my.target;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.ads.UrlOpener;

/**
 * Stand-in for the myTarget SDK's click-action handler (the SDK is not on Maven Central): opens
 * the first item's url, then calls the callback; busy while it does so.
 */
public class ActionHandler {

    @NonNull
    public final List<ImageData.Item> items;
    @Nullable
    public ImageAdHolder.ClickCallback callback;
    public boolean busy;

    public ActionHandler(@NonNull List<ImageData.Item> items) {
        this.items = items;
    }

    @NonNull
    public static ActionHandler create(@NonNull List<ImageData.Item> items) {
        return new ActionHandler(items);
    }

    public void setCallback(@Nullable ImageAdHolder.ClickCallback callback) {
        this.callback = callback;
    }

    public boolean isBusy() {
        return busy;
    }

    public void handleClick(@NonNull Context context) {
        busy = true;
        UrlOpener.open(items.get(0).url, context);
        if (callback != null) {
            callback.onAction(context);
        }
        busy = false;
    }
}
