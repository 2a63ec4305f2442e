package com.my.target;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's obfuscated ExoPlayer video engine (the SDK is not on Maven
 * Central): keeps its context; it plays nothing.
 */
public class z_2 implements r_2 {

    @NonNull
    public final Context context;

    public z_2(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public static z_2 i(@NonNull Context context) {
        return new z_2(context);
    }
}
