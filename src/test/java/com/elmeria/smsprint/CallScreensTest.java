/*
 * Drives the call-group detail screen through Robolectric: each test opens a group from the home
 * list the way a user does, selects its calls, and then exercises export, print, share, theme and
 * font, the paywalls or the billing observer. Device registers and fills the phone's content
 * before each test, and the home cache in the shared database is emptied so the list is read from
 * that content. reset puts back the static values a test may change: the remote-config property,
 * the selection, the splash page name and the purchases. Each PDF the screen writes, prints or
 * shares is checked by assertGroup against the opened group's calls.
 */
package com.elmeria.smsprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.print.IPrintManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elmeria.smsprint.activity.CallInfoDataActivity;
import com.elmeria.smsprint.activity.FontActivity;
import com.elmeria.smsprint.activity.MainActivity;
import com.elmeria.smsprint.activity.ThemeActivity;
import com.elmeria.smsprint.dialog.ExportDialog;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads.AdManager;
import app.ads.AppExecutors;
import app.data.AppState;
import app.dialog.LimitedFunctionDialog;
import app.dialog.RewardExportDialog;
import app.dialog.SubConvertWeeklyDialog;
import app.model.CallInfoModel;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    /**
     * Controller of the opened detail screen. reset needs it to pause, stop and destroy the
     * screen; it stays null when a test never calls open.
     */
    private ActivityController<CallInfoDataActivity> screen;
    /**
     * Set only by the print and share test to the cache-folder link from Device.cacheIsTmp.
     * Files.delete on a symbolic link removes the link, not the folder it points to.
     */
    private File cache;

    /**
     * The database outlives a test, and with rows in it the home screen shows its cache instead of
     * the device: start and leave it empty.
     */
    @Before
    public void phone() throws InterruptedException {
        // The providers must exist before fill inserts into them through the application's
        // resolver.
        Device.register();
        Device.fill();
        // Screens opened here find the same permissions the app start test grants already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStartTest.PERMISSIONS);
        Device.clearHomeCache();
    }

    @After
    public void reset() throws Exception {
        // the billing client is shared: leave no observer behind
        if (screen != null) {
            // Lifecycle steps run in order, so the screen ends destroyed and any test may open a
            // new one.
            screen.pause().stop().destroy();
        }
        Device.clearHomeCache();
        // The selection is a static collection, so a select-all would otherwise carry into the
        // next test.
        AppState.selectedCalls.clear();
        // Without this property, a later start has no backend file to fetch from.
        System.clearProperty(FirebaseRemoteConfig.BACKEND_FILE_PROPERTY);
        PageMultiDexApplication.remoteConfigFetched = false;
        // Screens record their origin here, and PaywallTest expects the splash value.
        PageMultiDexApplication.splashPageName = "splash_page";
        ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).getBillingLifecycle().purchases.setValue(null);
        // Cleanup is needed only when a test made the link. The folder behind it keeps its files.
        if (cache != null) {
            Files.delete(cache.toPath());
        }
    }

    /**
     * A call group of the home list, opened as the user opens it: 0 is a number with no name (one
     * call), 1 is Alice (two calls). The screen's title is the name, else the number.
     */
    private CallInfoDataActivity open(int position, String title) throws Exception {
        // setup takes the home screen to resumed, so it starts loading the call groups from the
        // device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView calls = main.findViewById(R.id.rv_call);
        // Waits for the list's rows before clicking, because getChildAt on a list with no children
        // returns null.
        StartApp.waitForRows(calls);
        calls.getChildAt(position).performClick();
        // The click only records the intent it started. Building the detail screen from that
        // intent hands it the group the home screen chose.
        screen = Robolectric.buildActivity(CallInfoDataActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Group sizes follow Device.fill: position 0 has one call and position 1 has two, hence
        // position + 1.
        assertEquals(position + 1, screen.get().adapter.getItemCount());
        assertEquals(title, screen.get().binding.tvNameDetails.getText().toString());
        return screen.get();
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so the named
     * field must be declared on that class.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Runs the tasks that are due on the paused main looper without moving its clock. Delayed
     * posts stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ad server hands out a rewarded ad: shown, it is watched to its reward and closed. */
    static void rewardedAdLoaded() throws Exception {
        // Puts a ready ad into AdManager's private rewardedAd field, as if it had finished
        // loading.
        Field loaded = AdManager.class.getDeclaredField("rewardedAd");
        loaded.setAccessible(true);
        loaded.set(AdManager.getInstance(), new RewardedAd() {
            private FullScreenContentCallback events;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                // Kept for show, which calls it; show before a callback is set would find events
                // null.
                events = callback;
            }

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                // Reward first, then dismissal, replaying a full watch synchronously inside show.
                listener.onUserEarnedReward(null);
                events.onAdDismissedFullScreenContent();
            }
        });
    }

    /** The PDF holds the number and the date of every call of the group. */
    private static void assertGroup(InputStream pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1, so the loop runs to getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page));
        }
        // Every call of the group the screen opened must appear. Each assertion's message is the
        // whole extracted text, which shows what the PDF held when it fails.
        for (CallInfoModel call : AppState.selectedCallLog.getCallInfoModels()) {
            assertTrue(text.toString(), text.toString().contains(call.getNumber()));
            // The call's date is epoch milliseconds held as a string. It is formatted in the
            // default time zone, which must agree with how the PDF writes it.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Timestamp(Long.parseLong(call.getDate())));
            assertTrue(text.toString(), text.toString().contains(date));
        }
    }

    @Test
    public void selectedGroupOfAnUnnamedNumberIsExportedAsPdfByAUseFunctionUserUntilTheTrialIsSpent() throws Exception {
        // The export button gets the use_function case with one free use.
        PageMultiDexApplicationTest.backend("{\"BIG_SUBSCRIPTION_FUNCTION_CASE\": \"{\\\"btn_export\\\":"
                + " {\\\"case\\\": \\\"use_function\\\", \\\"number_trial_function\\\": 1}}\"}");
        ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).initServices();
        CallInfoDataActivity activity = open(0, "+15557654321");

        // A selection is needed: with none, export only shows a toast, as the next test shows.
        AppStartTest.tap(activity.binding.btnSelectAll);
        AppStartTest.tap(activity.binding.btnExport);
        // The export dialog fragment is committed through the main looper, so it is only found by
        // its tag after idling.
        idle();
        ExportDialog dialog = (ExportDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        AppStartTest.tap(dialog.binding.btnOK);
        // OK starts the create-document picker for a result. The test answers it in place of a
        // picker.
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "calls.pdf");
        // the document the user creates: a file (Robolectric's resolver cannot open file descriptors on Java 17)
        Uri document = Uri.fromFile(pdf);
        // Whatever the screen writes to this uri lands in the file that assertGroup reads.
        shadowOf(activity.getContentResolver()).registerOutputStream(document, new FileOutputStream(pdf));
        // The file is read on the next line, so the write must be finished by the time this result
        // delivery returns.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(document));

        assertGroup(new FileInputStream(pdf));
        // After one export the counter of free uses equals number_trial_function, 1.
        assertEquals(1, PageMultiDexApplication.preferences.getNumberFreeUseFunctionExport());
        // the one free use is spent: the next export meets the paywall
        AppStartTest.tap(activity.binding.btnExport);
        // With the trial spent, the tap shows the weekly subscription dialog instead of the export
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubConvertWeeklyDialog);
    }

    @Test
    public void withNothingSelectedNothingIsWrittenWhileThemeAndFontOpen() throws Exception {
        CallInfoDataActivity activity = open(1, "Alice");
        // Two taps toggle the selection on and back off, leaving nothing selected.
        AppStartTest.tap(activity.binding.btnSelectAll);
        AppStartTest.tap(activity.binding.btnSelectAll);

        AppStartTest.tap(activity.binding.btnExport);
        AppStartTest.tap(activity.binding.btnPrint);
        idle();
        // Export and print are each refused with one toast, hence a count of 2, both with the same
        // text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("You must select at least 1 message", ShadowToast.getTextOfLatestToast());
        // No export dialog and no started picker or share: nothing was written.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Theme and font still open with nothing selected, and both carry the same model extra.
        AppStartTest.tap(activity.binding.btnBackground);
        Intent theme = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals(256, theme.getIntExtra("model", 0));
        AppStartTest.tap(activity.binding.btnFont);
        Intent font = shadowOf(activity).getNextStartedActivity();
        assertEquals(FontActivity.class.getName(), font.getComponent().getClassName());
        assertEquals(256, font.getIntExtra("model", 0));
    }

    @Test
    public void onTheDefaultCaseAFreeUserWaitingForARewardedAdGetsTheScreenBackWhenNoneComes() throws Exception {
        CallInfoDataActivity activity = open(1, "Alice");
        AppStartTest.tap(activity.binding.btnSelectAll);
        AppStartTest.tap(activity.binding.btnExport);
        ((RewardExportDialog) ShadowDialog.getLatestDialog()).binding.buttonUseNow.performClick();
        // The newest dialog is the loading one shown during the wait.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // no ad server: no rewarded ad comes within the 20 s the screen waits for one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertFalse(loading.isShowing());
    }

    @Test
    public void theAdWatchedFromTheExportPaywallOpensTheExportWhetherReadyOrWaitedFor() throws Exception {
        // No free uses and the limited-function offer style, so the export tap shows a
        // LimitedFunctionDialog.
        PageMultiDexApplicationTest.backend("{\"BIG_SUBSCRIPTION_FUNCTION_CASE\": \"{\\\"btn_export\\\": {\\\"case\\\": \\\"use_function\\\","
                + " \\\"number_trial_function\\\": 0, \\\"subscription_style\\\": \\\"sub_offer_limited_function\\\"}}\"}");
        ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).initServices();
        CallInfoDataActivity activity = open(1, "Alice");
        AppStartTest.tap(activity.binding.btnSelectAll);

        // The ad is ready before the tap: watching it at once grants the reward and dismisses it.
        rewardedAdLoaded();
        AppStartTest.tap(activity.binding.btnExport);
        ((LimitedFunctionDialog) ShadowDialog.getLatestDialog()).binding.buttonWatchAD.performClick();
        // The export dialog fragment is committed on the main looper after the reward.
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ExportDialog);
        ((ExportDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
        idle();

        // no ad yet: it comes while the screen waits for one
        AppStartTest.tap(activity.binding.btnExport);
        ((LimitedFunctionDialog) ShadowDialog.getLatestDialog()).binding.buttonWatchAD.performClick();
        rewardedAdLoaded();
        // One second of main-looper time is enough here for the waiting screen to pick up the ad
        // and show it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ExportDialog);
    }

    @Test
    public void printAndShareHandOnTheGroupsPdf() throws Exception {
        // Shared PDFs must be reachable by the FileProvider; reset removes the link.
        cache = Device.cacheIsTmp();
        PageMultiDexApplication.preferences.setVipAccount(true);
        // With no name, the group's title and print job name are the number.
        CallInfoDataActivity activity = open(0, "+15557654321");
        // the print service of the device, which Robolectric lacks: it keeps what it is handed
        Object[] printed = {null};
        IPrintManager service = (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> {
                    // The second argument of print wraps the app's PrintDocumentAdapter, which is
                    // read out below through mDocumentAdapter. Any other call keeps the stored
                    // value.
                    printed[0] = "print".equals(method.getName()) ? args[1] : printed[0];
                    return null;
                });
        // The screen reaches getSystemService through this base context. Registering the manager
        // there routes its print call into the proxy.
        ShadowContextImpl context = Shadow.extract(activity.getBaseContext());
        context.setSystemService(Context.PRINT_SERVICE, new PrintManager(activity, service, 0, 0));

        AppStartTest.tap(activity.binding.btnSelectAll);
        AppStartTest.tap(activity.binding.btnPrint);
        // The PDF is produced off the main thread. The loop polls for up to 200 × 50 ms = 10 s,
        // idling each time so main-thread callbacks run.
        for (int i = 0; i < 200 && printed[0] == null; i++) {
            Thread.sleep(50);
            idle();
        }
        PrintDocumentAdapter adapter = (PrintDocumentAdapter) field(printed[0], "mDocumentAdapter");
        // the print service lays the job out under its name: the number, as the group has no name
        PrintDocumentInfo[] laidOut = {null};
        // Old attributes are null and new ones are the defaults. The next line relies on the
        // callback having run within onLayout.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        laidOut[0] = info;
                    }
                }, null);
        assertEquals("+15557654321", laidOut[0].getName());
        // The adapter keeps the path of the PDF it prints in a private pdfPath field.
        File printedPdf = new File((String) field(adapter, "pdfPath"));
        assertGroup(new FileInputStream(printedPdf));
        // Deleted so the temp folder keeps no file from this test.
        assertTrue(printedPdf.delete());

        // printing cleared the selection
        AppStartTest.tap(activity.binding.btnSelectAll);
        // Share uses the same 10 s polling, this time for the chooser activity.
        AppStartTest.tap(activity.binding.btnShare);
        Intent chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(50);
            idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        // The chooser wraps the send intent in EXTRA_INTENT, and the send intent carries the PDF's
        // uri in EXTRA_STREAM.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elmeria.smsprint.provider", shared.getAuthority());
        // The resolver must map the FileProvider uri to the file in the linked cache folder.
        assertGroup(activity.getContentResolver().openInputStream(shared));
        // The file is deleted through the cache link, which reaches the temp folder where it was
        // written.
        assertTrue(new File(cache, shared.getLastPathSegment()).delete());
    }

    @Test
    public void purchaseWhileShownMakesTheUserVipOnceItIsPaid() throws Exception {
        // The screen stays open so its receiver is registered when the purchase is broadcast.
        open(1, "Alice");
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        BillingClientLifecycle billing = ((PageMultiDexApplication) RuntimeEnvironment.getApplication()).getBillingLifecycle();
        // still pending (purchaseState 4): not paid yet
        billing.onPurchasesUpdated(ok, Collections.singletonList(new Purchase("{\"productId\": \"" + PageMultiDexApplication.weeklySkuOffer
                + "\", \"purchaseToken\": \"token-1\", \"purchaseState\": 4}", "signature")));
        // Purchase updates are handled through the main looper, so the VIP flag is read only after
        // idling.
        idle();
        assertFalse(PageMultiDexApplication.preferences.isVipAccount());

        // Same token as before, now with state 1 and acknowledged, which the test expects to count
        // as paid.
        Purchase purchase = new Purchase("{\"productId\": \"" + PageMultiDexApplication.weeklySkuOffer
                + "\", \"purchaseToken\": \"token-1\", \"purchaseState\": 1, \"acknowledged\": true}", "signature");
        billing.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        idle();

        assertTrue(PageMultiDexApplication.preferences.isVipAccount());
        // buySuccess: the screen's receiver heard the broadcast
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.thank_you_for_purchase), ShadowToast.getTextOfLatestToast());
        // let the subscription reach the database before the test ends
        CountDownLatch written = new CountDownLatch(1);
        // The countdown is queued behind the subscription write, so it comes once the disk
        // executor reaches it.
        AppExecutors.runOnDiskIo(written::countDown);
        // Waits at most 5 s and fails if the executor has not got there.
        assertTrue(written.await(5, TimeUnit.SECONDS));
    }
}
