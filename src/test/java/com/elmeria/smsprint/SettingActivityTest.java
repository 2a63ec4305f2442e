/*
 * Drives the settings screen under Robolectric by tapping its rate, share and VIP buttons in turn.
 * It checks the shadowed dialog and the queue of started activities: rate shows a RateAppDialog,
 * share starts a chooser wrapping a send intent whose text is the store link, and VIP starts the
 * free-trial paywall.
 */
package com.elmeria.smsprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elmeria.smsprint.activity.SettingActivity;
import com.elmeria.smsprint.activity.SubSplashFreeTrialActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.RateAppDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void restoreStatics() {
        // The splash page name is a static that outlives each test, so it is put back to
        // "splash_page" so that a value left by one test cannot leak into the next.
        PageMultiDexApplication.splashPageName = "splash_page";
    }

    @Test
    public void rateShowsTheDialogShareSendsTheStoreLinkAndVipOpensThePaywall() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        AppStartTest.tap(setting.findViewById(R.id.btnRate));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateAppDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        AppStartTest.tap(setting.findViewById(R.id.btnShare));
        // getNextStartedActivity takes the intent off the shadow's queue, so the VIP check below
        // reads the activity started after this chooser.
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elmeria.smsprint", share.getStringExtra(Intent.EXTRA_TEXT));

        // the default remote config names the free-trial paywall, as for home's VIP button
        setting.findViewById(R.id.btnVip).performClick();
        assertEquals(SubSplashFreeTrialActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
