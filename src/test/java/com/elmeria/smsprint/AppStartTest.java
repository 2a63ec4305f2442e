/*
 * Drives the app's first start and its home screen under Robolectric: splash, paywall or
 * notification offer, the permission screen, then the home lists of message threads and call
 * groups. Remote configuration comes from a backend file that a test sets, and it is cleared
 * afterwards together with the fetched flag, so each test sees only its own config. Navigation is
 * followed through the intents each screen starts. RippleView taps are delivered by calling the
 * ripple's completion listener directly. The permission list and the tap helper are also used by
 * the backup tests.
 */
package com.elmeria.smsprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.activity.CallInfoDataActivity;
import com.elmeria.smsprint.activity.MainActivity;
import com.elmeria.smsprint.activity.PermissionActivity;
import com.elmeria.smsprint.activity.SmsLogDetailsActivity;
import com.elmeria.smsprint.activity.SplashActivity;
import com.elmeria.smsprint.activity.SubNotificationCustomActivity;
import com.elmeria.smsprint.activity.SubSplashFreeTrialActivity;
import com.elmeria.smsprint.adapter.CallAdapter;
import com.elmeria.smsprint.adapter.SmsLogAdapter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Tests that skip the permission screen grant all four of these together through the shadow
     * application.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS};

    /** What a finished ripple does: hands the tap to the view's listener. */
    public static void tap(RippleView view) throws Exception {
        // The private completion listener is read by reflection, so a tap skips the ripple
        // animation; renaming that field breaks every test that taps, and a null listener throws
        // NullPointerException.
        Field listener = RippleView.class.getDeclaredField("onCompletionListener");
        listener.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) listener.get(view)).onComplete(view);
    }

    @Before
    public void phone() throws InterruptedException {
        // The thread and call counts that the tests assert come from the device this prepares
        // before each test.
        Device.register();
        Device.fill();
    }

    @After
    public void noBackend() {
        // Clearing both the backend file property and the fetched flag lets the next test fetch
        // again with its own config.
        System.clearProperty(FirebaseRemoteConfig.BACKEND_FILE_PROPERTY);
        PageMultiDexApplication.remoteConfigFetched = false;
    }

    @Test
    public void firstStartShowsThePaywallThenAsksForPermissionsThenOpensHome() throws Exception {
        // the backend answers with no entries: the defaults hold
        PageMultiDexApplicationTest.backend("{}");
        ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).initServices();
        // setup() takes the splash through create, start, postCreate, resume and visible before
        // the follow.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the splash animation ends after about a second: splash case 3 (the default) opens its paywall
        Activity paywall = StartApp.follow(splash, SubSplashFreeTrialActivity.class, 3);
        assertTrue(paywall instanceof SubSplashFreeTrialActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        paywall.findViewById(R.id.btn_close).performClick();
        Activity permission = StartApp.follow(paywall, PermissionActivity.class, 1);
        assertTrue(permission instanceof PermissionActivity);

        // a request that comes back empty (cancelled) grants nothing
        tap(permission.findViewById(R.id.btnAgree));
        // The agree tap sends the system's permission request intent; its request code is then
        // answered with empty arrays, which is how a cancelled request arrives.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(permission).getNextStartedActivity().getAction());
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // After a cancelled request no screen starts and onboarding stays unfinished.
        assertNull(shadowOf(permission).getNextStartedActivity());
        assertFalse(PageMultiDexApplication.preferences.isOnboardingDone());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        tap(permission.findViewById(R.id.btnAgree));
        shadowOf(Looper.getMainLooper()).idle();
        // With the permissions already granted, the tap starts MainActivity directly, with no
        // request intent queued before it, and marks onboarding done.
        Intent next = shadowOf(permission).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PageMultiDexApplication.preferences.isOnboardingDone());
    }

    @Test
    public void firstStartOnTheNotificationOfferAlsoAsksForPermissions() throws Exception {
        // The splash case is a JSON object stored as a string inside the backend JSON, hence the
        // double escaping; it picks the notification page over the default paywall.
        PageMultiDexApplicationTest.backend("{\"BIG_SUBSCRIPTION_SPLASH_CASE\": \"{\\\"subscription_page\\\": \\\"sub_notification_page\\\"}\"}");
        ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).initServices();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity offer = StartApp.follow(splash, SubNotificationCustomActivity.class, 3);
        assertTrue(offer instanceof SubNotificationCustomActivity);
        offer.findViewById(R.id.btn_close).performClick();
        assertTrue(StartApp.follow(offer, PermissionActivity.class, 1) instanceof PermissionActivity);
    }

    @Test
    public void homeListsThreadsAndCallGroupsAndOpensThem() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sms = main.findViewById(R.id.rv_sms);
        RecyclerView calls = main.findViewById(R.id.rv_call);
        // The lists fill asynchronously, so rows are waited for before any adapter is read.
        StartApp.waitForRows(sms);
        StartApp.waitForRows(calls);

        // one thread per conversation, newest first; the contact's name replaces its number
        SmsLogAdapter threads = (SmsLogAdapter) sms.getAdapter();
        assertEquals(2, threads.getItemCount());
        assertEquals("+15559876543", threads.mSmsModels.get(0).getName());
        assertEquals("Alice", threads.mSmsModels.get(1).getName());
        assertEquals("1700000100000", threads.mSmsModels.get(1).getDate());
        assertEquals(2, threads.mSmsModels.get(1).getMessages().size());
        // one group per number, newest first
        CallAdapter groups = (CallAdapter) calls.getAdapter();
        assertEquals(2, groups.getItemCount());
        assertEquals("+15557654321", groups.mCallLogModels.get(0).getCallNumber());
        assertEquals(2, groups.mCallLogModels.get(1).getCalls().size());

        // the SMS list shows first
        assertEquals(View.VISIBLE, sms.getVisibility());
        assertEquals(View.GONE, calls.getVisibility());
        // The call and SMS buttons swap which of the two lists is visible.
        tap(main.findViewById(R.id.btnCall));
        assertEquals(View.GONE, sms.getVisibility());
        assertEquals(View.VISIBLE, calls.getVisibility());
        tap(main.findViewById(R.id.btnSms));
        assertEquals(View.VISIBLE, sms.getVisibility());
        assertEquals(View.GONE, calls.getVisibility());

        // Child 1 is the second thread, so the started intent carries that thread's contact name
        // as the "name" extra.
        sms.getChildAt(1).performClick();
        Intent thread = shadowOf(main).getNextStartedActivity();
        assertEquals(SmsLogDetailsActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("Alice", thread.getStringExtra("name"));
        calls.getChildAt(0).performClick();
        assertEquals(CallInfoDataActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the next start shows the lists kept in the database
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cached = again.findViewById(R.id.rv_sms);
        StartApp.waitForRows(cached);
        // The cached list lays out both threads as rows.
        assertEquals(2, cached.getChildCount());
    }

    @Test
    public void aPhoneWithMessagesButNoCallsKeepsOneRowPerThreadStartAfterStart() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // With the call log emptied, only the SMS list is checked; each of three starts in a row
        // has to show two threads, not copies that pile up from the stored lists.
        RuntimeEnvironment.getApplication().getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        for (int start = 0; start < 3; start++) {
            RecyclerView sms = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rv_sms);
            StartApp.waitForRows(sms);
            assertEquals(2, sms.getAdapter().getItemCount());
        }
    }
}
