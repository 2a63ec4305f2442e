/*
 * Opens each paywall in SCREENS with fixed prices set in the preferences and checks the prices
 * shown and the close control that appears after a delay. It also checks what a subscribe tap does
 * with no store, with product details handed in, and with a purchase handed in. The test sets the
 * product details directly on the application's two billing lifecycle objects. The notification
 * offer test also reads a banner URL from a local remote-config file. After each test,
 * restoreStatics puts back the static fields of PageMultiDexApplication and AppState changed along
 * the way.
 */
package com.elmeria.smsprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.elmeria.smsprint.activity.MainActivity;
import com.elmeria.smsprint.activity.SubNotificationCustomActivity;
import com.elmeria.smsprint.activity.SubSplashFreeTrialActivity;
import com.elmeria.smsprint.activity.SubSplashFreeTrialChristmasActivity;
import com.elmeria.smsprint.activity.SubSplashFreeTrialNewYearActivity;
import com.elmeria.smsprint.activity.SubSplashYearlyComparedActivity;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ads.AppExecutors;
import app.data.AppState;

/**
 * The five paywalls: prices, the delayed close, subscribe taps with no store, a purchase handed in by the test;
 * the notification offer's banner and offer countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    /** Each paywall, its subscribe button, then its price views with the text the preferences below give them. */
    private static final Object[][] SCREENS = {
            {SubSplashFreeTrialActivity.class, R.id.button_week, R.id.textView_week_price, "1,01$",
                    R.id.textView_month_price, "2,02$", R.id.textView_free_trial, "Free trial, then 4,04$"},
            {SubSplashFreeTrialChristmasActivity.class, R.id.button_week, R.id.textView_week_price, "5,05$",
                    R.id.textView_month_price, "2,02$", R.id.textView_free_trial, "Free trial, then 4,04$"},
            {SubSplashFreeTrialNewYearActivity.class, R.id.button_week, R.id.textView_week_price, "5,05$",
                    R.id.textView_month_price, "2,02$", R.id.textView_free_trial, "Free trial, then 4,04$"},
            {SubSplashYearlyComparedActivity.class, R.id.button_year, R.id.textView_week_price, "1,01$",
                    R.id.textView_month_price, "2,02$", R.id.textView_year_price, "3,03$"},
            {SubNotificationCustomActivity.class, R.id.button_subscribe_now, R.id.textView_old_price, "6,06$",
                    R.id.textview_new_price, "7,07$"},
    };

    @Before
    public void prices() {
        // opened by the splash; other tests leave the screens' last origin here
        PageMultiDexApplication.splashPageName = "splash_page";
        // With permissions granted, closing a paywall opened by the splash goes on to home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStartTest.PERMISSIONS);
        // Each price is distinct, so a view showing the wrong one fails its check.
        PageMultiDexApplication.preferences.setWeeklySkuSplashPrice("1,01$");
        PageMultiDexApplication.preferences.setMonthlySkuSplashPrice("2,02$");
        PageMultiDexApplication.preferences.setYearlySkuSplashPrice("3,03$");
        PageMultiDexApplication.preferences.setFreeTrialSkuSplashPrice("4,04$");
        PageMultiDexApplication.preferences.setWeeklySaleOffNewYearSkuPrice("5,05$");
        PageMultiDexApplication.preferences.setLifetimeNotificationSkuPrice("6,06$");
        PageMultiDexApplication.preferences.setCustomNotificationSkuPrice("7,07$");
    }

    @After
    public void restoreStatics() {
        // Drops the product details a test handed in; null means no details.
        store(null);
        ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).getBillingLifecycle().purchases.setValue(null);
        System.clearProperty(FirebaseRemoteConfig.BACKEND_FILE_PROPERTY);
        // Offer time set by the notification test.
        AppState.lastUpdateTime = 0;
        PageMultiDexApplication.splashPageName = "splash_page";
        PageMultiDexApplication.selectedSku = PageMultiDexApplication.freeTrialSkuSplash;
        PageMultiDexApplication.remoteConfigLoaded = false;
        PageMultiDexApplication.subSplashPage = "sub_splash_page";
        PageMultiDexApplication.subscriptionName = "subscription";
    }

    /** What the store would have described; the real client here never does. */
    private static void store(Map<String, SkuDetails> details) {
        // Both the subscription and the in-app lifecycle get the same map.
        PageMultiDexApplication app = (PageMultiDexApplication) RuntimeEnvironment.getApplication();
        app.getBillingLifecycle().skusWithSkuDetails.setValue(details);
        app.getInAppBillingLifecycle().skusWithSkuDetails.setValue(details);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Object[] screen) {
        // SCREENS holds plain Objects, hence the cast. setup takes the screen to resumed and
        // visible.
        return Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup();
    }

    @Test
    public void eachPaywallShowsItsPricesAndClosesToHomeAfterTheDelay() {
        for (Object[] screen : SCREENS) {
            ActivityController<? extends Activity> controller = open(screen);
            Activity activity = controller.get();
            // Pairs start at index 2, with the view id at i and its text at i + 1. The
            // notification row has two pairs and the others three.
            for (int i = 2; i < screen.length; i += 2) {
                // The screen's class name is the failure message, naming which paywall showed a
                // wrong price.
                assertEquals(screen[0] + "", screen[i + 1], ((TextView) activity.findViewById((int) screen[i])).getText().toString());
            }
            // the subscribe card: its label readable on it
            MaterialCardView card = activity.findViewById((int) screen[1]);
            assertNotEquals(((TextView) card.getChildAt(0)).getCurrentTextColor(), card.getCardBackgroundColor().getDefaultColor());
            View close = activity.findViewById(R.id.layout_close);
            // The close control is hidden at first.
            assertEquals(View.GONE, close.getVisibility());
            // Six seconds of main-looper time pass the close delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(View.VISIBLE, close.getVisibility());

            // opened by the splash (splash case 3 by default), permissions granted: closing goes on to home
            activity.findViewById(R.id.btn_close).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Destroyed before the next screen opens so no two paywalls are alive at once.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void subscribeTapsFindNoStoreAndAHandedPurchaseMakesTheUserVip() throws JSONException, InterruptedException {
        BillingClientLifecycle billing = ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).getBillingLifecycle();
        for (Object[] screen : SCREENS) {
            // The previous iteration ended with a purchase, so each screen starts non-VIP and
            // without details.
            PageMultiDexApplication.preferences.setVipAccount(false);
            store(null);
            ActivityController<? extends Activity> controller = open(screen);
            Activity activity = controller.get();
            View subscribe = activity.findViewById((int) screen[1]);

            // the real client finds no store: no product details, so no billing flow
            ShadowLog.clear();
            subscribe.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The log line is the only sign that no billing flow started.
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("no SKU details from the store")));
            assertFalse(PageMultiDexApplication.preferences.isVipAccount());

            // with details handed in by the test the flow is launched on the real client, which has no
            // connection: no purchase comes back
            Map<String, SkuDetails> details = new HashMap<>();
            // The same details for four of the application's SKUs, keyed by product id.
            for (String sku : new String[]{PageMultiDexApplication.weeklySkuSplash, PageMultiDexApplication.weeklySaleOffNewYearSku,
                    PageMultiDexApplication.yearlySkuSplash, PageMultiDexApplication.lifetimeNotificationSku}) {
                details.put(sku, new SkuDetails("{\"productId\": \"" + sku + "\", \"type\": \"subs\", \"price\": \"1,01$\"}"));
            }
            store(details);
            ShadowLog.clear();
            subscribe.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // With details present, the tap reaches launchBillingFlow and stops there.
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("launchBillingFlow: billing client not ready")));
            assertFalse(PageMultiDexApplication.preferences.isVipAccount());
            // No purchase, so the paywall started no other screen.
            assertNull(shadowOf(activity).getNextStartedActivity());

            // a purchase handed in by the test: registered, broadcast, VIP, on to home
            Purchase purchase = new Purchase("{\"productId\": \"" + PageMultiDexApplication.weeklySkuSplash
                    + "\", \"purchaseToken\": \"token-1\", \"purchaseState\": 1, \"acknowledged\": true}", "signature");
            // The purchase goes straight to the purchase listener, as the store would deliver it.
            billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    Collections.singletonList(purchase));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PageMultiDexApplication.preferences.isVipAccount());
            // After the purchase the paywall moves on to home.
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            controller.pause().stop().destroy();
        }
        // let the subscriptions reach the database before the test ends
        CountDownLatch written = new CountDownLatch(1);
        // The countdown is queued behind the subscription writes, so it comes once the disk
        // executor reaches it.
        AppExecutors.runOnDiskIo(written::countDown);
        assertTrue(written.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void notificationOfferLoadsItsBannerAndCountsDownTheOfferTime() throws Exception {
        File backend = File.createTempFile("remote-config", ".json");
        backend.deleteOnExit();
        // A file URI to a drawable in the source tree, resolved against the directory the tests
        // run from.
        String banner = new File("src/main/res/drawable/pixabay.png").getAbsoluteFile().toURI().toString();
        Files.write(backend.toPath(), ("{\"entries\": {\"BIG_SUB_CUSTOM_BANNER\": \"" + banner + "\"}}").getBytes());
        // This property alone points FirebaseRemoteConfig at the file; its entries hold only the
        // banner key.
        System.setProperty(FirebaseRemoteConfig.BACKEND_FILE_PROPERTY, backend.getPath());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // what the splash leaves for an offer time of 01:02:05
        AppState.lastUpdateTime = 3725000;

        ActivityController<SubNotificationCustomActivity> controller = Robolectric.buildActivity(SubNotificationCustomActivity.class).setup();
        ImageView image = controller.get().findViewById(R.id.img_banner_offer);
        // The banner loads asynchronously. The loop polls for up to 50 × 100 ms = 5 s, idling so
        // the result reaches the view.
        for (int i = 0; i < 50 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // Hours and minutes show unpadded as "1:2:". Only the prefix is checked because the
        // seconds may have counted down during the wait.
        assertTrue(((TextView) controller.get().findViewById(R.id.textView_time_offer)).getText().toString().startsWith("1:2:"));
        controller.pause().stop().destroy();
    }
}
