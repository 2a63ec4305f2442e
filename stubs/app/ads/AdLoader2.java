package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.z0_2;

import app.models.AdResponse;

/**
 * Stand-in for the myTarget SDK's video-ad loader (the SDK is not on Maven Central): keeps what it
 * was made with; it loads nothing, there is no ad server here.
 */
public class AdLoader2 {

    @NonNull
    public final VideoAdOptions<AdResponse> options;
    @Nullable
    public final z0_2 slotConfig;
    @NonNull
    public final Context context;

    public AdLoader2(@NonNull VideoAdOptions<AdResponse> options, @Nullable z0_2 slotConfig,
                     @NonNull Context context) {
        this.options = options;
        this.slotConfig = slotConfig;
        this.context = context;
    }

    @NonNull
    public static AdLoader2 create(@NonNull VideoAdOptions<AdResponse> options, @Nullable z0_2 slotConfig,
                                   @NonNull Context context) {
        return new AdLoader2(options, slotConfig, context);
    }
}
