package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.ImageAdView;
import app.ads.UrlOpener;
import app.media.AdImage;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Holds image data and allow to bind {@link ImageAdView} to it.
 * Performs actions if user clicks view.
 */
public class ImageAdHolder {

    @Nullable
    public final ImageData adData;
    public final @Nullable AdClickListener clickListener;
    public final @Nullable ActionHandler actionHandler;

    @Nullable
    public WeakReference<ImageAdView> viewRef;

    public ImageAdHolder(@Nullable ImageData imageData) {
        adData = imageData;

        if (adData == null) {
            actionHandler = null;
        } else {
            List<ImageData.Item> items = adData.getItems();

            // A handler exists only when there is at least one item. With a null or empty list,
            // clicks open the url directly.
            actionHandler = items == null || items.isEmpty() ? null :
                    ActionHandler.create(items);
        }
        // One listener is built per holder and reused by every bind. It is null when there is no
        // data.
        clickListener = adData == null ? null : new AdClickListener(adData.getUrl());
    }

    /**
     * Creates new ImageAdHolder instance with {@link ImageData} or without it.
     * It's safe to bind ImageAdView to empty ImageAdHolder (the view is hidden in this case).
     */
    public static ImageAdHolder create(@Nullable ImageData imageData) {
        return new ImageAdHolder(imageData);
    }

    /**
     * Unbinds all views, clears weak references.
     */
    public void unbind() {
        // The callback is detached before the view check. This way it is dropped even when the
        // view was already collected or never bound.
        if (actionHandler != null) {
            actionHandler.setCallback(null);
        }

        // The weak reference lets the view be collected. If it is gone, there is nothing left to
        // reset.
        ImageAdView view = viewRef == null ? null : viewRef.get();
        if (view == null) {
            return;
        }

        if (adData != null) {
            ImageHelper.unbind(adData.getImage(), view);
        }

        resetView(view);

        viewRef.clear();
        viewRef = null;
    }

    public void resetView(@NonNull ImageAdView imageView) {
        imageView.setImageBitmap(null);
        imageView.setVisibility(View.GONE);
        imageView.setOnClickListener(null);
    }

    /**
     * Inject data to the view. Resets the view if there is no {@link ImageData} in this holder.
     */
    public void bind(@NonNull ImageAdView view, @NonNull ClickCallback clickCallback) {
        // An empty holder hides the view and clears its listener, so a reused view does not keep
        // the previous ad.
        if (adData == null) {
            resetView(view);
            return;
        }
        if (actionHandler != null) {
            actionHandler.setCallback(clickCallback);
        }

        viewRef = new WeakReference<>(view);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(clickListener);

        // A ready bitmap is shown at once. Otherwise ImageHelper loads it, and unbind undoes that.
        AdImage image = adData.getImage();
        Bitmap bitmap = image.getBitmap();
        if (image.getBitmap() != null) {
            view.setImageBitmap(bitmap);
        } else {
            ImageHelper.load(image, view);
        }
    }

    /**
     * Callback on click
     */
    public interface ClickCallback {
        void onAction(@NonNull Context context);
    }

    /**
     * Listener for image clicks.
     * Opens the url when there is no action handler, otherwise passes the click to the handler.
     */
    public class AdClickListener implements View.OnClickListener {

        public final @NonNull String url;

        public AdClickListener(@NonNull String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            if (actionHandler == null) {
                UrlOpener.open(url, context);
            } else {
                // Clicks that arrive while the handler is busy are ignored, not queued.
                if (actionHandler.isBusy()) return;
                actionHandler.handleClick(context);
            }
        }
    }
}
