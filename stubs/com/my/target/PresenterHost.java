package com.my.target;

/**
 * Stand-in for the myTarget SDK's presenter host (the SDK is not on Maven Central): only its
 * listener of ad clicks is used.
 */
public interface PresenterHost {

    interface Listener {
        void onAdClick();
    }
}
