package com.my.target;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.Annotation;

/**
 * Stand-in for the myTarget SDK's banner widget (the SDK is not on Maven Central): a frame with a
 * close button that keeps its banner; it shows no ad (there is no ad server here), a click on the
 * frame and on the close button go to the listener.
 */
public class BannerWidget {

    @NonNull
    public final FrameLayout view;
    @NonNull
    public final View closeButton;
    @Nullable
    public Annotation banner;

    public BannerWidget(@NonNull Context context, @NonNull AdBannerView.AdBannerListener listener) {
        view = new FrameLayout(context);
        closeButton = new View(context);
        view.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.setOnClickListener(v -> listener.onAdClicked(null, null, v.getContext()));
        closeButton.setOnClickListener(v -> listener.onAdDismissed());
    }

    @NonNull
    public static BannerWidget create(@NonNull Context context, @NonNull AdBannerView.AdBannerListener listener) {
        return new BannerWidget(context, listener);
    }

    public void setBanner(@NonNull Annotation banner) {
        this.banner = banner;
    }

    @NonNull
    public View getView() {
        return view;
    }

    @Nullable
    public View getCloseButton() {
        return closeButton;
    }
}
