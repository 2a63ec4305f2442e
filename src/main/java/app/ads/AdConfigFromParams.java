/*
 * Builds a new config by copying thirteen fields straight from a PlayerModel. Each field is
 * assigned directly, so any object-valued field ends up referring to the same object as in the
 * model.
 */
package app.ads;

import androidx.annotation.NonNull;

public class AdConfigFromParams extends AdBanner {
    @NonNull
    public static AdConfigFromParams fromParams(@NonNull PlayerModel playerModel) {
        // Fields not copied below keep the defaults that construction gives them.
        AdConfigFromParams config = new AdConfigFromParams();
        config.d = playerModel.d;
        config.h = playerModel.h;
        config.i = playerModel.i;
        config.j = playerModel.j;
        config.k = playerModel.k;
        config.l = playerModel.l;
        config.m = playerModel.m;
        config.s = playerModel.s;
        config.q = playerModel.q;
        config.r = playerModel.r;
        config.z = playerModel.z;
        config.B = playerModel.B;
        config.A = playerModel.A;
        return config;
    }
}
