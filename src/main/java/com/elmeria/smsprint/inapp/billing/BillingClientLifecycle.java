/*
 * Each instance wraps one BillingClient for one SKU type and publishes what it learns through
 * three LiveData fields that screens observe. The connection starts from create; once setup
 * reports OK, two asynchronous queries follow: SKU details, which fill skusWithSkuDetails and the
 * stored prices, and existing purchases, which go through processPurchases. New purchases arrive
 * in onPurchasesUpdated, are acknowledged when needed and, if paid, posted as a one-off event.
 * Subclasses change the SKU type through the protected constructor and the product list through
 * skus().
 */
package com.elmeria.smsprint.inapp.billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.elmeria.smsprint.PageMultiDexApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.AppPreferences;

/**
 * Play Billing for the subscriptions (the SKU fields of PageMultiDexApplication). Screens add it
 * as an observer of their lifecycle, which connects it; it then loads the SKU details (storing
 * their prices in the preferences) and the purchases the store knows. A purchase made through
 * launchBillingFlow comes back through purchaseUpdateEvent.
 */
public class BillingClientLifecycle implements LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    private static final String TAG = "BillingLifecycle";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile BillingClientLifecycle instance;

    /** Purchases just made; each update is delivered once. */
    public final SingleLiveEvent<List<Purchase>> purchaseUpdateEvent = new SingleLiveEvent<>();
    /** The purchases the store reports for this SKU type. */
    public final MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();
    /**
     * Keyed by SKU id; replaced as a whole after each successful details query.
     */
    public final MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails = new MutableLiveData<>();

    /**
     * Protected so a subclass can reach the subscription singleton through getInstance.
     */
    protected final Application application;
    private final String skuType;
    private final BillingClient billingClient;

    protected BillingClientLifecycle(Application application, String skuType) {
        this.application = application;
        this.skuType = skuType;
        // This instance receives onPurchasesUpdated; enablePendingPurchases lets the store report
        // purchases that are not yet paid, which purchased later filters out of the event.
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }

    /**
     * Only the first call's application is kept; later arguments are ignored once the instance
     * exists.
     */
    public static BillingClientLifecycle getInstance(Application application) {
        if (instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (instance == null) {
                    instance = new BillingClientLifecycle(application, BillingClient.SkuType.SUBS);
                }
            }
        }
        return instance;
    }

    /** The products this client sells. */
    protected List<String> skus() {
        return Arrays.asList(PageMultiDexApplication.weeklySkuSplash, PageMultiDexApplication.weeklySkuOffer,
                PageMultiDexApplication.monthlySkuSplash, PageMultiDexApplication.monthlySkuOffer,
                PageMultiDexApplication.yearlySkuSplash, PageMultiDexApplication.yearlySkuOffer,
                PageMultiDexApplication.freeTrialSkuSplash, PageMultiDexApplication.weeklySaleOffNewYearSku,
                PageMultiDexApplication.weeklySaleOffSku, PageMultiDexApplication.monthlySaleOffSku,
                PageMultiDexApplication.yearlySaleOffSku, PageMultiDexApplication.customNotificationSku);
    }

    /**
     * Runs on every observing screen's ON_CREATE; the isReady check keeps an already connected
     * client from connecting again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        // On any other code nothing is queried and no retry is made here.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "billing not available: " + result.getResponseCode() + " " + result.getDebugMessage());
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skus()).build();
        billingClient.querySkuDetailsAsync(params, (detailsResult, detailsList) -> {
            // A failed reply or a null list leaves the earlier map and prices as they were; an
            // empty list posts an empty map.
            if (detailsResult.getResponseCode() == BillingClient.BillingResponseCode.OK && detailsList != null) {
                Map<String, SkuDetails> map = new HashMap<>();
                for (SkuDetails details : detailsList) {
                    map.put(details.getSku(), details);
                    storePrice(details.getSku(), details.getPrice());
                }
                skusWithSkuDetails.postValue(map);
            }
        });
        billingClient.queryPurchasesAsync(skuType, (purchasesResult, list) -> {
            // A successful reply replaces purchases even when it holds no purchase.
            if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                processPurchases(list);
            }
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The next screen that is created connects again.
        Log.w(TAG, "billing service disconnected");
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> list) {
        // A cancelled or failed purchase screen comes back with another code and is only logged.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            processPurchases(list);
            // processPurchases sees every state, the event only paid ones: a list of one PENDING
            // and one PURCHASED purchase posts a one-element list.
            purchaseUpdateEvent.postValue(purchased(list));
        } else {
            Log.i(TAG, "purchase not made: " + result.getResponseCode() + " " + result.getDebugMessage());
        }
    }

    /** The purchases that are paid: one still pending is not handed on to the screens. */
    static List<Purchase> purchased(List<Purchase> list) {
        List<Purchase> paid = new ArrayList<>();
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) paid.add(purchase);
        }
        return paid;
    }

    /** Keeps the store's purchases and acknowledges those not yet acknowledged. */
    private void processPurchases(List<Purchase> list) {
        // Posts a copy, so later changes to the caller's list never reach observers.
        purchases.postValue(new ArrayList<>(list));
        for (Purchase purchase : list) {
            // Pending purchases wait until they come back as PURCHASED; Play refunds purchases
            // left unacknowledged, so this step has to stay.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, ackResult ->
                        Log.i(TAG, "acknowledge: " + ackResult.getResponseCode()));
            }
        }
    }

    /** Stores the store's price under each SKU field that names this product. */
    private static void storePrice(String sku, String price) {
        AppPreferences preferences = PageMultiDexApplication.preferences;
        if (sku.equals(PageMultiDexApplication.weeklySkuSplash)) preferences.setWeeklySkuSplashPrice(price);
        if (sku.equals(PageMultiDexApplication.weeklySkuOffer)) preferences.setWeeklySkuOfferPrice(price);
        if (sku.equals(PageMultiDexApplication.monthlySkuSplash)) preferences.setMonthlySkuSplashPrice(price);
        if (sku.equals(PageMultiDexApplication.monthlySkuOffer)) preferences.setMonthlySkuOfferPrice(price);
        if (sku.equals(PageMultiDexApplication.yearlySkuSplash)) preferences.setYearlySkuSplashPrice(price);
        if (sku.equals(PageMultiDexApplication.yearlySkuOffer)) preferences.setYearlySkuOfferPrice(price);
        if (sku.equals(PageMultiDexApplication.freeTrialSkuSplash)) preferences.setFreeTrialSkuSplashPrice(price);
        if (sku.equals(PageMultiDexApplication.weeklySaleOffNewYearSku)) preferences.setWeeklySaleOffNewYearSkuPrice(price);
        if (sku.equals(PageMultiDexApplication.weeklySaleOffSku)) preferences.setWeeklySaleOffSkuPrice(price);
        if (sku.equals(PageMultiDexApplication.monthlySaleOffSku)) preferences.setMonthlySaleOffSkuPrice(price);
        if (sku.equals(PageMultiDexApplication.yearlySaleOffSku)) preferences.setYearlySaleOffSkuPrice(price);
        if (sku.equals(PageMultiDexApplication.customNotificationSku)) preferences.setCustomNotificationSkuPrice(price);
        if (sku.equals(PageMultiDexApplication.lifetimeNotificationSku)) preferences.setLifetimeNotificationSkuPrice(price);
    }

    /** Starts the store's purchase screen; returns the billing response code. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!billingClient.isReady()) {
            Log.e(TAG, "launchBillingFlow: billing client not ready");
        }
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        return result.getResponseCode();
    }
}
