package com.my.target.common;

import android.app.Activity;

/**
 * Stand-in for the myTarget SDK's full-screen host activity (the SDK is not on Maven Central): a
 * plain Activity.
 */
public class MyTargetActivity extends Activity {
}
