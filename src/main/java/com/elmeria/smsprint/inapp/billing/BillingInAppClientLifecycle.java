/*
 * Reuses the base client with INAPP as SKU type and the lifetime SKU as its only product, so
 * connection, price storing and acknowledgement work as for subscriptions. Its singleton is kept
 * apart from the base class's.
 */
package com.elmeria.smsprint.inapp.billing;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elmeria.smsprint.PageMultiDexApplication;

import java.util.Collections;
import java.util.List;

/**
 * Play Billing for the one-time product (lifetimeNotificationSku). Its purchases are handed on
 * to the subscription client's purchaseUpdateEvent, which the screens observe to register them.
 */
public class BillingInAppClientLifecycle extends BillingClientLifecycle {
    /**
     * A field separate from the base class's instance, so both singletons can exist side by side.
     */
    private static volatile BillingInAppClientLifecycle instance;

    private BillingInAppClientLifecycle(Application application) {
        super(application, BillingClient.SkuType.INAPP);
    }

    public static BillingInAppClientLifecycle getInstance(Application application) {
        if (instance == null) {
            synchronized (BillingInAppClientLifecycle.class) {
                if (instance == null) {
                    instance = new BillingInAppClientLifecycle(application);
                }
            }
        }
        return instance;
    }

    @Override
    protected List<String> skus() {
        // Only this SKU's details are queried, so only its price is stored by this client.
        return Collections.singletonList(PageMultiDexApplication.lifetimeNotificationSku);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // super already acknowledges the purchases and posts the paid ones to this instance's own
        // event.
        super.onPurchasesUpdated(result, list);
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            // Calling getInstance here creates the subscription client if it does not exist yet.
            BillingClientLifecycle.getInstance(application).purchaseUpdateEvent.postValue(purchased(list));
        }
    }
}
