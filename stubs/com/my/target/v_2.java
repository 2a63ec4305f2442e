package com.my.target;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's obfuscated MediaPlayer video engine (the SDK is not on Maven
 * Central): it plays nothing.
 */
public class v_2 implements r_2 {

    @NonNull
    public static v_2 p() {
        return new v_2();
    }
}
