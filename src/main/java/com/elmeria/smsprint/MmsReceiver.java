/*
 * Declares a BroadcastReceiver whose onReceive ignores the delivered context and intent.
 */
package com.elmeria.smsprint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
