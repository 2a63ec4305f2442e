/*
 * Declares an empty Activity subclass with no overridden lifecycle methods.
 */
package com.elmeria.smsprint;

import android.app.Activity;

public class ComposeSmsActivity extends Activity {

}
