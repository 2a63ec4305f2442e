/*
 * buyNowNotification looks up the store's details for the lifetime notification SKU in the
 * application's in-app billing lifecycle. When they are there, it posts flow parameters on
 * buyEvent for the screen to launch.
 */
package com.elmeria.smsprint.activity;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.inapp.billing.BillingInAppClientLifecycle;
import com.elmeria.smsprint.inapp.billing.SingleLiveEvent;

import java.util.Map;

/**
 * The one-time purchase of the notification offer (lifetimeNotificationSku): buyNowNotification
 * posts its billing flow on buyEvent, which the screen launches through
 * BillingInAppClientLifecycle.
 */
public class BillingInAppViewModel extends AndroidViewModel {
    private static final String TAG = "BillingInAppViewModel";

    public final SingleLiveEvent<BillingFlowParams> buyEvent = new SingleLiveEvent<>();
    private final BillingInAppClientLifecycle billingLifecycle;

    public BillingInAppViewModel(@NonNull Application application) {
        super(application);
        // Requires the Application to be PageMultiDexApplication; with any other class this cast
        // fails when the view model is built.
        billingLifecycle = ((PageMultiDexApplication) application).getInAppBillingLifecycle();
    }

    /** Without the store's details for the product nothing is posted. */
    public void buyNowNotification() {
        // The map can be null, so a null map and a missing entry both lead to the log-and-return
        // below.
        Map<String, SkuDetails> details = billingLifecycle.skusWithSkuDetails.getValue();
        SkuDetails skuDetails = details == null ? null : details.get(PageMultiDexApplication.lifetimeNotificationSku);
        if (skuDetails == null) {
            Log.e(TAG, "no SKU details from the store for " + PageMultiDexApplication.lifetimeNotificationSku);
            return;
        }
        // postValue may be called off the main thread; observers get the value on the main thread.
        buyEvent.postValue(BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }
}
