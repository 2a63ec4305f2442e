/*
 * Declares an IntentService whose constructor names its worker thread after the class, and whose
 * onHandleIntent throws UnsupportedOperationException for every intent.
 */
package com.elmeria.smsprint;

import android.app.IntentService;
import android.content.Intent;

public class HeadlessSmsSendService extends IntentService {

    public HeadlessSmsSendService() {
        super(HeadlessSmsSendService.class.getName());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
