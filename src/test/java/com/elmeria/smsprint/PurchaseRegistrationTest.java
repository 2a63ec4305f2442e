package com.elmeria.smsprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elmeria.smsprint.activity.BillingViewModel;
import com.elmeria.smsprint.activity.SubscriptionStatusViewModel;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ads.AppExecutors;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRegistrationTest {

    @Test
    public void purchaseFromTheBillingClientIsRegistered() throws JSONException, InterruptedException {
        PageMultiDexApplication app = (PageMultiDexApplication) RuntimeEnvironment.getApplication();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        BillingClientLifecycle billing = app.getBillingLifecycle();
        // the client is one for the whole run: start from no purchase
        billing.purchases.setValue(null);
        activity.getLifecycle().addObserver(billing);
        shadowOf(Looper.getMainLooper()).idle();

        // the real client finds no store here: no subscription, not paid
        assertFalse(ViewModelProviders.of(activity).get(BillingViewModel.class).deviceHasSubscription());
        assertFalse(PageMultiDexApplication.preferences.isVipAccount());

        // wired as the screens do it
        SubscriptionStatusViewModel subscription = ViewModelProviders.of(activity).get(SubscriptionStatusViewModel.class);
        billing.purchaseUpdateEvent.observe(activity, purchases -> {
            for (Purchase purchase : purchases) {
                subscription.registerSubscription(purchase.getSkus().get(0), purchase.getPurchaseToken());
            }
        });
        int[] received = {0};
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0]++;
            }
        }, new IntentFilter("ACTION_SUCCESSFUL_PURCHASE"), Context.RECEIVER_NOT_EXPORTED);

        Purchase purchase = new Purchase("{\"productId\": \"" + PageMultiDexApplication.weeklySkuSplash
                + "\", \"purchaseToken\": \"token-1\", \"purchaseState\": 1, \"acknowledged\": true}", "signature");
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received[0]);
        assertTrue(PageMultiDexApplication.preferences.isVipAccount());
        assertTrue(ViewModelProviders.of(activity).get(BillingViewModel.class).deviceHasSubscription());

        // let the subscription reach the database before the test ends
        CountDownLatch written = new CountDownLatch(1);
        AppExecutors.runOnDiskIo(written::countDown);
        assertTrue(written.await(5, TimeUnit.SECONDS));
        // the billing client is shared: leave no observer behind
        screen.pause().stop().destroy();
    }
}
