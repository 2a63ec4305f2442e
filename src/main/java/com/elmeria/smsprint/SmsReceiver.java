package com.elmeria.smsprint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * SMS_DELIVER receiver that the default SMS app role requires. Every broadcast is ignored, as in
 * MmsReceiver.
 */
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
