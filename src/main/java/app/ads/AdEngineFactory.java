/*
 * Holds a context and an optional slot configuration, and builds either an engine or an AdLoader2
 * from them. Which engine createEngine returns depends on useNative. That flag starts from
 * ExoPlayer availability, and setUseNative can only turn it on when that check also passes.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.r_2;
import com.my.target.z0_2;

import app.models.AdResponse;

public class AdEngineFactory {
    @NonNull
    public final Context context;
    @Nullable
    public final z0_2 slotConfig;
    /**
     * Evaluated once per instance, so a factory keeps the result it got at construction until
     * setUseNative is called.
     */
    public boolean useNative = ExoPlayerChecker.isExoPlayerAvailable();

    public AdEngineFactory(@Nullable z0_2 slotConfig, @NonNull Context context) {
        this.slotConfig = slotConfig;
        this.context = context;
    }

    public static AdEngineFactory create(@Nullable z0_2 slotConfig, @NonNull Context context) {
        return new AdEngineFactory(slotConfig, context);
    }

    @NonNull
    public r_2 createEngine() {
        // The native branch builds its engine from the context, while the other branch is a static
        // call that takes no arguments.
        if (useNative) {
            return com.my.target.z_2.i(context);
        }
        return com.my.target.v_2.p();
    }

    public AdLoader2 createLoader(@NonNull VideoAdOptions<AdResponse> options) {
        return AdLoader2.create(options, slotConfig, context);
    }

    public void setUseNative(boolean answer) {
        // Passing true still yields false when ExoPlayer is absent, so the native engine is only
        // chosen when the player is present.
        useNative = answer && ExoPlayerChecker.isExoPlayerAvailable();
    }
}
