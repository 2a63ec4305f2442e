package com.elmeria.smsprint.activity;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;
import com.elmeria.smsprint.inapp.billing.SingleLiveEvent;

import java.util.List;
import java.util.Map;

/**
 * Subscription purchases of a screen: subscribeNow posts the billing flow on buyEvent, which the
 * screen launches through BillingClientLifecycle.
 */
public class BillingViewModel extends AndroidViewModel {
    private static final String TAG = "BillingViewModel";

    public final SingleLiveEvent<BillingFlowParams> buyEvent = new SingleLiveEvent<>();
    private final BillingClientLifecycle billingLifecycle;

    public BillingViewModel(@NonNull Application application) {
        super(application);
        billingLifecycle = ((PageMultiDexApplication) application).getBillingRepository().getBillingLifecycle();
    }

    /**
     * Posts the flow for the SKU once the store has described it, and makes it the selected SKU
     * whose count the screen then raises. Without the store's details nothing is posted.
     */
    public void subscribeNow(String sku) {
        Map<String, SkuDetails> details = billingLifecycle.skusWithSkuDetails.getValue();
        SkuDetails skuDetails = details == null ? null : details.get(sku);
        if (skuDetails == null) {
            Log.e(TAG, "no SKU details from the store for " + sku);
            return;
        }
        PageMultiDexApplication.selectedSku = sku;
        buyEvent.postValue(BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    /** True when the store reports a paid subscription on this device. */
    public boolean deviceHasSubscription() {
        List<Purchase> purchases = billingLifecycle.purchases.getValue();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    return true;
                }
            }
        }
        return false;
    }
}
