package com.my.target;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.common.MyTargetActivity;

import java.lang.ref.WeakReference;

import app.ads.AdBanner;
import app.ads.DebugLog;

/**
 * Stand-in for the myTarget SDK's base of full-screen presenters (the SDK is not on Maven
 * Central): keeps its host activity and whether it is visible (between onResume and onPause), and
 * closes by finishing the host.
 */
public abstract class AdPresenter {

    @NonNull
    public final PresenterHost.Listener listener;
    public boolean visible;
    @Nullable
    public WeakReference<MyTargetActivity> hostRef;

    public AdPresenter(@NonNull PresenterHost.Listener listener) {
        this.listener = listener;
    }

    public void onCreate(@NonNull MyTargetActivity host, @NonNull Intent intent, @NonNull FrameLayout layout) {
        hostRef = new WeakReference<>(host);
    }

    public void onResume() {
        visible = true;
    }

    public void onPause() {
        visible = false;
    }

    public void onDestroy() {
        visible = false;
    }

    public abstract boolean canClose();

    public void close() {
        MyTargetActivity host = hostRef == null ? null : hostRef.get();
        if (host != null) {
            host.finish();
        }
    }

    public void onOpen(@NonNull AdBanner ad, @NonNull Context context) {
        DebugLog.debug("Ad opened, banner Id = " + ad.getId());
    }
}
