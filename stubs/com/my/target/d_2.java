package com.my.target;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's obfuscated ad base class (the SDK is not on Maven Central):
 * keeps its context; no ad is fetched or shown, there is no ad server here.
 */
public class d_2 {

    @NonNull
    public final Context context;

    public d_2(@NonNull Context context) {
        this.context = context;
    }
}
