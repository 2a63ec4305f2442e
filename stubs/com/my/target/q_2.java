package com.my.target;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.AdFactory;

/**
 * Stand-in for the myTarget SDK's obfuscated banner ad (the SDK is not on Maven Central): keeps
 * the factory that made it.
 */
public class q_2 extends d_2 {

    @NonNull
    public final AdFactory factory;

    public q_2(@NonNull Context context, @NonNull AdFactory factory) {
        super(context);
        this.factory = factory;
    }
}
