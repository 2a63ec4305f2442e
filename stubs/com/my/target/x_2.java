package com.my.target;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's obfuscated rewarded ad (the SDK is not on Maven Central): keeps
 * whether it plays with the ExoPlayer engine.
 */
public class x_2 extends d_2 {

    public final boolean useNative;

    public x_2(@NonNull Context context, boolean useNative) {
        super(context);
        this.useNative = useNative;
    }
}
