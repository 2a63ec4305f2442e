/*
 * Runs backup to Drive and restore end to end under Robolectric; system properties point the Drive
 * layer at a temporary folder and a fixed account. Before each test the phone is filled, the
 * permissions granted and the user made VIP. After each test the folder is deleted, the properties
 * and static caches are cleared, and the opened activity is driven to destroyed. The waits combine
 * real sleeps with main-looper idling because the Drive work runs on its own thread. Other tests
 * cover free-user paths (purchase broadcast, rewarded-ad timeout, limited-function offer), a
 * failed retry and the missing-helper error.
 */
package com.elmeria.smsprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ammarptn.gdriverest.a_2;
import com.elmeria.smsprint.activity.BackupNotFoundActivity;
import com.elmeria.smsprint.activity.BackupRestoreActivity;
import com.elmeria.smsprint.activity.MainActivity;
import com.elmeria.smsprint.activity.SetupActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import java.time.Duration;

import app.data.AppState;
import app.dialog.BackupRestoreFailedDialog;
import app.dialog.LimitedFunctionDialog;
import app.dialog.RestoreSuccessDialog;
import app.dialog.RewardPromptDialog;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * Temporary folder used as the Drive root; the account's files land in a subfolder named after
     * the account.
     */
    private File drive;
    /**
     * Kept so reset() can destroy the activity it opened.
     */
    private ActivityController<BackupRestoreActivity> screen;

    @Before
    public void phone() throws Exception {
        Device.register();
        Device.fill();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStartTest.PERMISSIONS);
        drive = Files.createTempDirectory("gdrive").toFile();
        System.setProperty("gdrive.folder", drive.getPath());
        System.setProperty("google.account", "user@example.com");
        // The free-user tests switch VIP off again before opening the screen.
        PageMultiDexApplication.preferences.setVipAccount(true);
    }

    @After
    public void reset() throws Exception {
        try (Stream<Path> files = Files.walk(drive.toPath())) {
            // Reverse order visits children before their folders, so each directory is already
            // empty when it is deleted.
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
        System.clearProperty("gdrive.folder");
        System.clearProperty("google.account");
        System.clearProperty(FirebaseRemoteConfig.BACKEND_FILE_PROPERTY);
        PageMultiDexApplication.remoteConfigFetched = false;
        // These static fields would otherwise carry one test's helper and cached lists into the
        // next.
        SetupActivity.mDriveServiceHelper = null;
        AppState.smsThreads.clear();
        AppState.callLogs.clear();
        // it observes the billing singleton's purchase event, which outlives the test
        if (screen != null) screen.pause().stop().destroy();
    }

    private BackupRestoreActivity open(Intent intent) {
        screen = Robolectric.buildActivity(BackupRestoreActivity.class, intent).setup();
        return screen.get();
    }

    /** Runs the main looper until the condition holds (the Drive helper works on its own thread). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, then the assertion fails if the condition
        // still doesn't hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Counts the rows at a content URI; try-with-resources closes the cursor.
     */
    private static int count(String uri) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse(uri), null, null, null, null)) {
            return c.getCount();
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void backsUpToDriveThenRestoresCallsAndMessages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for both lists lets the home screen finish loading before the backup tap.
        StartApp.waitForRows(main.findViewById(R.id.rv_sms));
        StartApp.waitForRows(main.findViewById(R.id.rv_call));
        AppStartTest.tap(main.findViewById(R.id.btnBackup));
        Activity setup = StartApp.follow(main, SetupActivity.class, 2);

        // log in, then name the folder: the backup screen opens
        AppStartTest.tap(setup.findViewById(R.id.btnLogIn));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("user@example.com", ((TextView) setup.findViewById(R.id.tvDriveLogin)).getText().toString());
        setup.findViewById(R.id.btnFolderName).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edFileName)).setText("SMS Print");
        AppStartTest.tap(rename.findViewById(R.id.btnOk));
        // Naming the folder ends the setup screen asynchronously; the intent it started is then
        // opened as the backup screen.
        waitFor(() -> setup.isFinishing());
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(BackupRestoreActivity.class.getName(), next.getComponent().getClassName());
        BackupRestoreActivity activity = open(next);

        ((SwitchCompat) activity.findViewById(R.id.switchCallLog)).setChecked(true);
        ((SwitchCompat) activity.findViewById(R.id.switchSms)).setChecked(true);
        AppStartTest.tap(activity.findViewById(R.id.btnBackup));
        // The stored SMS total reaching 3 is taken as the sign that the backup has finished.
        waitFor(() -> PageMultiDexApplication.preferences.getLastTotalSmsBackup() == 3);
        File folder = new File(drive, "user@example.com/SMS Print");
        File[] files = folder.listFiles();
        // One file for calls and one for messages, each a JSON array of the three rows; a file is
        // told apart by a "number" key or a "body" key in its first object.
        assertEquals(2, files.length);
        for (File file : files) {
            JSONArray list = new JSONArray(new String(Files.readAllBytes(file.toPath())));
            assertEquals(3, list.length());
            String first = list.getJSONObject(0).toString();
            assertTrue(file.getName(), file.getName().startsWith("call") ? first.contains("\"number\"") : first.contains("\"body\""));
        }
        assertEquals(3, PageMultiDexApplication.preferences.getLastTotalCallBackup());
        // The raw preferences are read to check that a backup time was stored at all.
        assertTrue(PageMultiDexApplication.preferences.preferences.contains("LAST_TIME_BACKUP"));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvCallCount)).getText().toString());

        // the phone loses everything; the app holds the SMS role, as restoring messages needs
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.delete(Uri.parse("content://sms"), null, null);
        resolver.delete(CallLog.Calls.CONTENT_URI, null, null);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(activity.getPackageName());
        AppStartTest.tap(activity.findViewById(R.id.btnRestore));
        // The wait needs both the three restored messages and the success dialog.
        waitFor(() -> count("content://sms") == 3 && ShadowDialog.getLatestDialog() instanceof RestoreSuccessDialog);

        assertEquals(3, count(CallLog.Calls.CONTENT_URI.toString()));
        // One of the three messages was a sent one and comes back in the sent box.
        assertEquals(1, count("content://sms/sent"));
        // each message keeps its number: both of Alice's come back in her thread
        try (Cursor alice = resolver.query(Uri.parse("content://sms"), null, "address = ?", new String[]{"+15551234567"}, null)) {
            assertEquals(2, alice.getCount());
        }
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("CALL: 3", text(success, R.id.tv_call_count));
        // The dialog reports each restored kind as "KIND: count".
        assertEquals("SMS: 3", text(success, R.id.tv_sms_count));

        // a second restore, of the messages only, finds them all already there and adds none
        ((SwitchCompat) activity.findViewById(R.id.switchCallLog)).setChecked(false);
        AppStartTest.tap(activity.findViewById(R.id.btnRestore));
        // Comparing against the first dialog makes the wait pass only on a new success dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != success && ShadowDialog.getLatestDialog() instanceof RestoreSuccessDialog);
        assertEquals(3, count("content://sms"));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sms_count).isShown());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_count).isShown());
    }

    @Test
    public void restoreFromEmptyDriveOpensBackupNotFound() throws Exception {
        // The helper starts with an empty temporary folder, so there is nothing to restore.
        SetupActivity.mDriveServiceHelper = new a_2(RuntimeEnvironment.getApplication(), "user@example.com");
        BackupRestoreActivity activity = open(null);
        ((SwitchCompat) activity.findViewById(R.id.switchSms)).setChecked(true);
        AppStartTest.tap(activity.findViewById(R.id.btnRestore));
        // peek leaves the intent in the queue so the next line can take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BackupNotFoundActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseFromAPaywallOpenedHereReachesTheScreen() {
        PageMultiDexApplication.preferences.setVipAccount(false);
        open(null);
        // a paywall screen opens on top and closes again
        screen.pause().stop().restart().start().resume();
        // setPackage limits the broadcast to the app's package; after idling, the screen has made
        // the account VIP.
        screen.get().sendBroadcast(new Intent("ACTION_SUCCESSFUL_PURCHASE").setPackage(screen.get().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PageMultiDexApplication.preferences.isVipAccount());
    }

    @Test
    public void onTheDefaultCaseAFreeUserWaitingForARewardedAdGetsTheScreenBackWhenNoneComes() throws Exception {
        PageMultiDexApplication.preferences.setVipAccount(false);
        AppStartTest.tap(open(null).findViewById(R.id.btnBackup));
        ((RewardPromptDialog) ShadowDialog.getLatestDialog()).binding.buttonUseNow.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // no ad server: no rewarded ad comes within the 20 s the screen waits for one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertFalse(loading.isShowing());
    }

    @Test
    public void theLimitedFunctionOfferClosesOnlyAfterItsCountdown() throws Exception {
        PageMultiDexApplication.preferences.setVipAccount(false);
        // The function case is a JSON object stored as a string, keyed by the button it applies
        // to; with this config the backup tap opens the limited-function offer.
        PageMultiDexApplicationTest.backend("{\"BIG_SUBSCRIPTION_FUNCTION_CASE\": \"{\\\"btn_backup\\\": {\\\"case\\\": \\\"use_function\\\","
                + " \\\"number_trial_function\\\": 0, \\\"subscription_style\\\": \\\"sub_offer_limited_function\\\"}}\"}");
        ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).initServices();
        AppStartTest.tap(open(null).findViewById(R.id.btnBackup));
        LimitedFunctionDialog offer = (LimitedFunctionDialog) ShadowDialog.getLatestDialog();
        // The close button is hidden at first and appears after six seconds of fake time.
        assertFalse(offer.binding.btnClose.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(offer.binding.btnClose.isShown());
        // its buttons: white text on the app's blue
        assertEquals(offer.getContext().getColor(R.color.button_normal), offer.binding.buttonWatchAD.getBackgroundTintList()
                .getColorForState(offer.binding.buttonWatchAD.getDrawableState(), 0));
    }

    @Test
    public void aBackupThatFailsAgainAfterARetrySaysSoAgain() throws Exception {
        // the account's Drive takes no file
        new File(drive, "user@example.com").createNewFile();
        PageMultiDexApplication.preferences.setKeyFolderIdGoogleDrive("SMS Print");
        SetupActivity.mDriveServiceHelper = new a_2(RuntimeEnvironment.getApplication(), "user@example.com");
        BackupRestoreActivity activity = open(null);
        ((SwitchCompat) activity.findViewById(R.id.switchSms)).setChecked(true);
        AppStartTest.tap(activity.findViewById(R.id.btnBackup));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BackupRestoreFailedDialog && ShadowDialog.getLatestDialog().isShowing());
        BackupRestoreFailedDialog failed = (BackupRestoreFailedDialog) ShadowDialog.getLatestDialog();
        // Retrying hides the dialog at once; the retry fails the same way and shows it again.
        AppStartTest.tap(failed.binding.btnTryAgain);
        assertFalse(failed.isShowing());
        waitFor(() -> failed.isShowing());
    }

    @Test
    public void backupWithoutDriveHelperShowsError() throws Exception {
        // reset() left no helper assigned, so the tap only shows the error toast.
        AppStartTest.tap(open(null).findViewById(R.id.btnBackup));
        assertEquals("Error !! Please try again", ShadowToast.getTextOfLatestToast());
    }
}
