package com.my.target;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's obfuscated native ad view (the SDK is not on Maven Central): an
 * empty frame.
 */
public class k0_2 extends FrameLayout {

    public k0_2(@NonNull Context context) {
        super(context);
    }
}
