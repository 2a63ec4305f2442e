/*
 * Exercises the SMS print flow on a Robolectric phone filled by Device. The home print button
 * opens the thread list, and a thread row opens the details screen. From there, export, print and
 * share are checked by reading back the text of the PDF each produces. A PrintManager shadow
 * captures the print adapter the app hands over. After each test, the details controller is
 * destroyed and the static state is reset: the backend property, the fetched flag, the AppState
 * selection and the captured adapter.
 */
package com.elmeria.smsprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elmeria.smsprint.activity.MainActivity;
import com.elmeria.smsprint.activity.SmsActivity;
import com.elmeria.smsprint.activity.SmsLogDetailsActivity;
import com.elmeria.smsprint.adapter.SmsLogAdapter;
import com.elmeria.smsprint.dialog.ExportDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.data.AppState;
import app.dialog.ExportSuccessDialog;
import app.dialog.LimitedFunctionDialog;
import app.dialog.RewardExportDialog;
import app.dialog.SubConvertWeeklyDialog;
import pdf.PdfPrintAdapter;

/**
 * Registering the shadow here swaps PrintManager.print for the recording version in every test of
 * the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsScreensTest.RecordingPrintManager.class)
public class SmsScreensTest {

    /** Robolectric has no print service: this records what the app hands to PrintManager. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static so the test can read it after the app's call returns; reset nulls it so one
         * test's print cannot satisfy the next test's wait.
         */
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            adapter = documentAdapter;
            // Only the recorded adapter is read by the tests; no job object is built.
            return null;
        }
    }

    /**
     * Set only by openAlice; reset drives it through pause, stop and destroy, and tests that never
     * open a thread leave it null.
     */
    private ActivityController<SmsLogDetailsActivity> details;

    @Before
    public void phone() throws InterruptedException {
        // The fake device is registered and filled before any screen reads it, and the permissions
        // are granted so the screens can query its threads.
        Device.register();
        Device.fill();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStartTest.PERMISSIONS);
    }

    /** Remote config case use_function for export and print, as the backend sends it. */
    private static void useFunction() throws Exception {
        // The config value is itself a JSON string, hence the doubled escaping: each escaped quote
        // in the source becomes an escaped quote inside the outer JSON. initServices then reloads
        // against this backend, and idling the main looper runs what it posted.
        PageMultiDexApplicationTest.backend("{\"BIG_SUBSCRIPTION_FUNCTION_CASE\": \"{\\\"btn_export\\\": {\\\"case\\\": \\\"use_function\\\"},"
                + " \\\"btn_print\\\": {\\\"case\\\": \\\"use_function\\\"}}\"}");
        ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).initServices();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() {
        if (details != null) details.pause().stop().destroy();
        // Clears the backend property and the fetched flag so a later test does not start with
        // this config, then empties the static selection the details screen reads.
        System.clearProperty(FirebaseRemoteConfig.BACKEND_FILE_PROPERTY);
        PageMultiDexApplication.remoteConfigFetched = false;
        AppState.selectedMessages.clear();
        AppState.selectedSmsThread = null;
        RecordingPrintManager.adapter = null;
    }

    /** The print screen as the home screen's print button opens it, on the threads read from the device. */
    private SmsActivity openSmsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home thread list is filled before print is tapped; the print screen is then built
        // from the very intent the tap started, so it gets the app's extras.
        StartApp.waitForRows(main.findViewById(R.id.rv_sms));
        AppStartTest.tap(main.findViewById(R.id.btnPrint));
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SmsActivity.class, next).setup().get();
    }

    /** Opens Alice's thread from the print screen. */
    private SmsLogDetailsActivity openAlice() throws Exception {
        SmsActivity screen = openSmsScreen();
        RecyclerView list = screen.findViewById(R.id.rvChat);
        StartApp.waitForRows(list);
        // Child 1 is taken as Alice's thread; waitForRows has laid out the rows so getChildAt
        // finds it.
        list.getChildAt(1).performClick();
        details = Robolectric.buildActivity(SmsLogDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        return details.get();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, sleeping 50 ms and draining the main looper each round, about 5 s
        // in all. It returns silently on timeout, leaving the next assertion to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(InputStream pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1; joining every page's text lets contains find a thread
        // split across pages.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page));
        }
        return text.toString();
    }

    private static void assertHoldsAlicesThread(String text) {
        assertTrue(text, text.contains("Hello from Alice"));
        assertTrue(text, text.contains("Hi Alice"));
    }

    @Test
    public void searchNarrowsTheThreadsByNameOrNumber() throws Exception {
        SmsActivity screen = openSmsScreen();
        RecyclerView list = screen.findViewById(R.id.rvChat);
        SmsLogAdapter threads = (SmsLogAdapter) list.getAdapter();
        EditText search = screen.findViewById(R.id.edtSearch);
        // Device.fill puts two threads on the phone, so both show before any search.
        assertEquals(2, threads.getItemCount());

        // Matching ignores case: "ALI" keeps Alice.
        search.setText("ALI");
        assertEquals(1, threads.getItemCount());
        assertEquals("Alice", threads.mSmsModels.get(0).getName());
        // A run of digits from her number keeps her thread too.
        search.setText("1234567");
        assertEquals(1, threads.getItemCount());
        assertEquals("Alice", threads.mSmsModels.get(0).getName());
        search.setText("nobody");
        assertEquals(0, threads.getItemCount());
        // Refresh brings both threads back after the search that matched none.
        AppStartTest.tap(screen.findViewById(R.id.btnRefresh));
        assertEquals(2, threads.getItemCount());
    }

    @Test
    public void dayFilterKeepsEachThreadWithAMessageOnThatDay() throws Exception {
        // Alice writes again two days later: her thread's own date is then that later day
        Device.sms("+15551234567", "Two days later", 1700000000000L + 2 * 86400000L, 1);
        SmsActivity screen = openSmsScreen();
        SmsLogAdapter threads = (SmsLogAdapter) ((RecyclerView) screen.findViewById(R.id.rvChat)).getAdapter();
        AppStartTest.tap(screen.findViewById(R.id.btnFilter));
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.edtDate).performClick();
        // The day picked is the one of the first seeded message in the default time zone, set
        // through the picker's fields and its positive button.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(1700000000000L);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the picked date reaches the filter dialog before OK.
        shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.tap(filter.findViewById(R.id.btnOk));
        // Both threads stay: Alice's is kept by her earlier message on that day, though her
        // thread's own date is two days later.
        assertEquals(2, threads.getItemCount());
    }

    @Test
    public void exportWritesTheSelectedMessagesAsPdfThreeTimesThenMeetsThePaywall() throws Exception {
        useFunction();
        SmsLogDetailsActivity activity = openAlice();
        AppStartTest.tap(activity.findViewById(R.id.btnExport));
        // With nothing selected, export only toasts, and no dialog is added under the "dialog"
        // tag.
        assertEquals("You must select at least 1 message", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));

        activity.findViewById(R.id.btnSelectAll).performClick();
        AppStartTest.tap(activity.findViewById(R.id.btnExport));
        shadowOf(Looper.getMainLooper()).idle();
        ExportDialog dialog = (ExportDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        AppStartTest.tap(dialog.binding.btnOK);
        // OK on the export dialog starts a create-document picker for a result, which the test
        // answers itself.
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("application/pdf", picker.intent.getType());
        // the document the user creates in the picker
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAlice.pdf");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Registering the stream makes the content resolver write into this buffer when the app
        // opens the document URI.
        shadowOf(activity.getContentResolver()).registerOutputStream(document, written);
        // Delivers RESULT_OK with the document URI as a picker would, which sets off the PDF write
        // read back below.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        shadowOf(Looper.getMainLooper()).idle();

        assertHoldsAlicesThread(text(new ByteArrayInputStream(written.toByteArray())));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExportSuccessDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // use_function gives three exports (trial number 3 by default); the fourth meets the paywall
        for (int i = 2; i <= 3; i++) {
            AppStartTest.tap(activity.findViewById(R.id.btnExport));
            shadowOf(Looper.getMainLooper()).idle();
            ((ExportDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppStartTest.tap(activity.findViewById(R.id.btnExport));
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth tap adds no export dialog; the weekly subscription dialog shows instead, and
        // the count of 3 shows the opened-then-dismissed exports 2 and 3 were counted.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubConvertWeeklyDialog);
        assertEquals(3, PageMultiDexApplication.preferences.getNumberFreeUseFunctionExport());
    }

    @Test
    public void onTheDefaultCaseAFreeUserMeetsTheRewardPromptThenThePaywall() throws Exception {
        // No useFunction call here, so the app's default remote config applies.
        SmsLogDetailsActivity activity = openAlice();
        activity.findViewById(R.id.btnSelectAll).performClick();
        for (int i = 0; i < 3; i++) {
            AppStartTest.tap(activity.findViewById(R.id.btnExport));
            ((RewardExportDialog) ShadowDialog.getLatestDialog()).binding.buttonUseNow.performClick();
            // no ad server: no rewarded ad comes within the 20 s the screen waits for one
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        }
        // After three reward prompts with no ad, no export dialog is open.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));

        // The fourth tap goes straight to the paywall.
        AppStartTest.tap(activity.findViewById(R.id.btnExport));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubConvertWeeklyDialog);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void theAdWatchedFromTheExportPaywallOpensTheExportWhetherReadyOrWaitedFor() throws Exception {
        // A number_trial_function of 0 leaves no free uses, so the first export tap already shows
        // the limited-function dialog.
        PageMultiDexApplicationTest.backend("{\"BIG_SUBSCRIPTION_FUNCTION_CASE\": \"{\\\"btn_export\\\": {\\\"case\\\": \\\"use_function\\\","
                + " \\\"number_trial_function\\\": 0, \\\"subscription_style\\\": \\\"sub_offer_limited_function\\\"}}\"}");
        ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).initServices();
        SmsLogDetailsActivity activity = openAlice();
        activity.findViewById(R.id.btnSelectAll).performClick();

        // An ad ready before the tap lets watching it open the export dialog at once.
        CallScreensTest.rewardedAdLoaded();
        AppStartTest.tap(activity.findViewById(R.id.btnExport));
        ((LimitedFunctionDialog) ShadowDialog.getLatestDialog()).binding.buttonWatchAD.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ExportDialog);
        ((ExportDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // no ad yet: it comes while the screen waits for one
        AppStartTest.tap(activity.findViewById(R.id.btnExport));
        ((LimitedFunctionDialog) ShadowDialog.getLatestDialog()).binding.buttonWatchAD.performClick();
        CallScreensTest.rewardedAdLoaded();
        // One second of looper time is enough once the ad arrives during the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ExportDialog);
    }

    @Test
    public void printHandsThePdfOfTheSelectedMessagesToPdfPrintAdapter() throws Exception {
        useFunction();
        SmsLogDetailsActivity activity = openAlice();
        activity.findViewById(R.id.btnSelectAll).performClick();
        AppStartTest.tap(activity.findViewById(R.id.btnPrint));
        // The adapter reaches the recording shadow only after the print tap's work has run, so the
        // test polls for it.
        until(() -> RecordingPrintManager.adapter != null);

        PdfPrintAdapter adapter = (PdfPrintAdapter) RecordingPrintManager.adapter;
        File printed = new File(activity.getCacheDir(), "printed.pdf");
        // Calls onWrite as a print service would: all pages, a descriptor on a cache file, no
        // cancellation signal and an empty callback. The text is then read back from that file.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES},
                ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE),
                null, new PrintDocumentAdapter.WriteResultCallback() {
                });
        assertHoldsAlicesThread(text(new FileInputStream(printed)));
        // The single print is counted once against the free print uses.
        assertEquals(1, PageMultiDexApplication.preferences.getNumberFreeUseFunctionPrint());
    }

    @Test
    public void shareOffersAContentUriOfThePdf() throws Exception {
        // The returned directory is where the shared PDF lands; the test deletes the file and the
        // directory at the end.
        File cache = Device.cacheIsTmp();
        SmsLogDetailsActivity activity = openAlice();
        activity.findViewById(R.id.btnSelectAll).performClick();
        AppStartTest.tap(activity.findViewById(R.id.btnShare));
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI of the app's provider with read permission granted; the PDF
        // is read through the content resolver, not a file path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.elmeria.smsprint.provider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertHoldsAlicesThread(text(activity.getContentResolver().openInputStream(uri)));
        // A true delete shows the PDF sits in that cache directory, named by the URI's last path
        // segment.
        assertTrue(new File(cache, uri.getLastPathSegment()).delete());
        Files.delete(cache.toPath());
    }
}
