/*
 * Checks the application's start and the rules that remote config drives. Without a backend file
 * the fetch fails, the static fields keep their declared values and each rule gives its fallback.
 * backend writes given entries into a temporary JSON file and points FirebaseRemoteConfig's
 * backend property at it, and initServices then fetches from it; backend values replace the SKU
 * fields and the stored cases. restoreStatics puts back what a test changed.
 */
package com.elmeria.smsprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PageMultiDexApplicationTest {
    /**
     * Declared values of the SKU fields, restored after each test because the backend test
     * overwrites them.
     */
    private static final String MONTHLY = "monthly_subscription_sms_print_19_99";
    private static final String WEEKLY = "weekly_subscription_sms_print_9_99";

    @After
    public void restoreStatics() {
        // A later start must find no backend file, as the first test expects.
        System.clearProperty(FirebaseRemoteConfig.BACKEND_FILE_PROPERTY);
        PageMultiDexApplication.monthlySkuSplash = MONTHLY;
        PageMultiDexApplication.weeklySkuOffer = WEEKLY;
        PageMultiDexApplication.remoteConfigFetched = false;
    }

    /**
     * entries is raw JSON for the entries object. Escaped quotes inside it make string values that
     * themselves hold JSON, such as the case objects.
     */
    static void backend(String entries) throws IOException {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        try (FileWriter writer = new FileWriter(file)) {
            // Wraps the entries with a state, in the shape of a remote-config fetch response.
            writer.write("{\"entries\": " + entries + ", \"state\": \"UPDATE\"}");
        }
        System.setProperty(FirebaseRemoteConfig.BACKEND_FILE_PROPERTY, file.getPath());
    }

    @Test
    public void startsWithDatabaseAndPreferencesAndKeepsInitialValuesWithoutBackend() {
        PageMultiDexApplication app = (PageMultiDexApplication) RuntimeEnvironment.getApplication();
        // Lets the start's queued main-looper work finish, the failed fetch included.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, PageMultiDexApplication.appContext);
        // getWritableDatabase opens the database if needed, so this checks that it can be opened.
        assertTrue(PageMultiDexApplication.database.getOpenHelper().getWritableDatabase().isOpen());
        PageMultiDexApplication.preferences.setVipAccount(true);
        // A fresh preferences object reads the flag back, so setVipAccount stored it rather than
        // only holding it in memory.
        assertTrue(new app.data.AppPreferences(app).isVipAccount());

        // no backend: the fetch fails and the fields keep the values they were declared with
        assertFalse(PageMultiDexApplication.remoteConfigFetched);
        assertEquals(MONTHLY, PageMultiDexApplication.monthlySkuSplash);
        assertEquals("", PageMultiDexApplication.preferences.getSplashCase());
        // defaults: "{}" for the JSON keys, so every rule gives its fallback
        assertEquals(3, PageMultiDexApplication.getSplashCase());
        assertEquals("hybrid", PageMultiDexApplication.getFunctionCase("btn_print"));
        assertEquals(3, PageMultiDexApplication.getTrialNumber("btn_print"));
        assertEquals("yes", PageMultiDexApplication.getInternCase("home_page_print_page"));
    }

    @Test
    public void backendValuesOverwriteFieldsAndDriveTheRules() throws IOException {
        PageMultiDexApplication app = (PageMultiDexApplication) RuntimeEnvironment.getApplication();
        backend("{\"BIG_MONTHLY_SKU_SPLASH\": \"monthly_new\", \"BIG_WEEKLY_SKU_OFFER\": \"weekly_new\","
                + " \"BIG_SUBSCRIPTION_SPLASH_CASE\": \"{\\\"case\\\": 5}\","
                + " \"BIG_SUBSCRIPTION_FUNCTION_CASE\": \"{\\\"btn_print\\\": {\\\"case\\\": \\\"reward\\\", \\\"number_trial_function\\\": 5}, \\\"btn_export\\\": \\\"flat\\\"}\","
                + " \"BIG_INTERN_CASE\": \"not json\"}");
        // Fetches again, this time from the file written above.
        app.initServices();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PageMultiDexApplication.remoteConfigFetched);
        assertEquals("monthly_new", PageMultiDexApplication.monthlySkuSplash);
        assertEquals("weekly_new", PageMultiDexApplication.weeklySkuOffer);
        // a key the backend leaves out takes its default
        assertEquals("yearly_subscription_sms_print_29_99", PageMultiDexApplication.yearlySkuSplash);
        // Splash case 5 from the JSON is stored as "case_5".
        assertEquals("case_5", PageMultiDexApplication.preferences.getSplashCase());
        assertEquals("reward", PageMultiDexApplication.preferences.getPrintFunctionCase());

        assertEquals(5, PageMultiDexApplication.getSplashCase());
        assertEquals(5, PageMultiDexApplication.getTrialNumber("btn_print"));
        // btn_backup is absent from the function JSON, so it gets the default of 3 trials.
        assertEquals(3, PageMultiDexApplication.getTrialNumber("btn_backup"));
        // an entry that is not an object falls back
        assertEquals("hybrid", PageMultiDexApplication.getFunctionCase("btn_export"));
        // unparsable JSON falls back
        assertEquals("yes", PageMultiDexApplication.getInternCase("home_page_print_page"));
    }
}
