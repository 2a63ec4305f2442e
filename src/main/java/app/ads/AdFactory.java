/*
 * Creates ad objects from a shared context and an optional slot configuration: banner, video,
 * rewarded, interstitial, native view and loader. The useNative flag starts from ExoPlayer
 * availability. It is passed by value into the rewarded and interstitial constructors, so call
 * setUseNative before creating them; objects built earlier keep the boolean they were given.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.d_2;
import com.my.target.t_2;
import com.my.target.z0_2;

import app.models.AdResponse;

public class AdFactory {
    @NonNull
    public final Context context;
    @Nullable
    public final z0_2 slotConfig;
    public boolean useNative = ExoPlayerChecker.isExoPlayerAvailable();

    public AdFactory(@Nullable z0_2 slotConfig, @NonNull Context context) {
        this.slotConfig = slotConfig;
        this.context = context;
    }

    public static AdFactory create(@Nullable z0_2 slotConfig, @NonNull Context context) {
        return new AdFactory(slotConfig, context);
    }

    @NonNull
    public d_2 createBannerAd() {
        // The banner gets the factory itself rather than single values, so it holds a reference to
        // this factory's public fields, including later changes to useNative.
        return new com.my.target.q_2(context, this);
    }

    public VideoAd createVideoAd(@NonNull AdRequest2 request, boolean enabledVast) {
        return new VideoAd(context, request, enabledVast);
    }

    @NonNull
    public d_2 createRewardedAd() {
        return new com.my.target.x_2(context, useNative);
    }

    public t_2 createInterstitial(@NonNull AdRequest2 request, boolean enabledVast) {
        return new t_2(context, request, enabledVast, useNative);
    }

    @NonNull
    public com.my.target.k0_2 createNativeView() {
        return new com.my.target.k0_2(context);
    }

    public AdLoader2 createLoader(@NonNull VideoAdOptions<AdResponse> options) {
        return AdLoader2.create(options, slotConfig, context);
    }

    public void setUseNative(boolean answer) {
        // True is only stored when ExoPlayer is also available; otherwise the flag becomes false
        // regardless of the argument.
        useNative = answer && ExoPlayerChecker.isExoPlayerAvailable();
    }
}
