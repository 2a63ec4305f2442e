/*
 * Shows the calls of one selected call log as a selectable list with a themed background and font,
 * and turns the selected calls into a PDF to print, share, or export as a PDF document or as PNG
 * page images. The selection lives in the shared AppState.selectedCalls list. btnCheckAll fills
 * it, and each output path deselects the rows afterwards. PDF bytes are written by PdfExporter on
 * a single-thread executor into the outputStream field, then read back on the main thread through
 * a Handler. Print and export pass through a gate driven by remote function cases and stored
 * counters. VIP users go straight through; others get free uses, rewarded ads or a subscription
 * screen chosen by showSubscriptionStyle. Billing observers start purchase flows and register
 * purchases, and a broadcast received while resumed marks the account VIP.
 */
package com.elmeria.smsprint.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.adapter.CallInfoAdapter;
import com.elmeria.smsprint.databinding.ActivityDetailsCallLogBinding;
import com.elmeria.smsprint.dialog.ExportDialog;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.itextpdf.io.source.ByteArrayOutputStream;

import ads.AdManager;
import ads.EventLogger;

import app.data.AppState;

import app.dialog.ExportSuccessDialog;
import app.dialog.LimitedFunctionDialog;
import app.dialog.RewardExportDialog;
import app.dialog.RewardPrintDialog;
import app.dialog.SubConvertMonthlyDialog;
import app.dialog.SubConvertWeeklyDialog;
import app.dialog.SubConvertYearlyDialog;
import app.dialog.SubOfferExportDialog;
import app.dialog.SubOfferPrintDialog;

import export.ExportCallback;
import export.ExportListener;

import app.model.CallInfoModel;
import model.TextFontItem;

import app.pdf.PdfExporter;
import pdf.PdfPrintAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The activity is the ExportCallback and ExportListener for this screen. ExportDialog reports the
 * chosen format through onExport, which opens the document picker whose result handler writes the
 * file.
 */
public class CallInfoDataActivity extends AppCompatActivity implements ExportCallback, ExportListener {

    /**
     * View binding inflated in onCreate. Every click handler and background change goes through
     * it, so nothing here may run before onCreate has set it.
     */
    public ActivityDetailsCallLogBinding binding;
    /**
     * Font catalogue built once in onCreate by getListTextFont. getTypeFace searches it by display
     * name whenever the screen resumes.
     */
    public List<TextFontItem> mTextFonts = new ArrayList<>();

    /**
     * Adapter over the selected log's calls. It owns the per-row selected flags that the
     * select-all button and the output paths reset.
     */
    public CallInfoAdapter adapter;

    /**
     * Shared sink for the generated PDF. print, share and onExport each replace it with a fresh
     * in-memory stream before PdfExporter writes into it. The later casts to ByteArrayOutputStream
     * depend on that. onExportPdfResult instead points it at the content-resolver stream of the
     * chosen document.
     */
    public OutputStream outputStream;

    /**
     * Writes the bitmap as a PNG and then flushes and closes the stream, so the caller must not
     * reuse the stream. The quality argument 100 has no effect on PNG, which is lossless.
     */
    public static void saveBitmap(Bitmap bitmap, OutputStream stream) throws IOException {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.flush();
        stream.close();
    }

    /**
     * Static, so it outlives this activity instance. The font button copies the currently selected
     * rows into it just before FontActivity starts.
     */
    public static ArrayList<CallInfoModel> callInfoModels = new ArrayList<>();

    /**
     * Title shown in the header: the contact name, or the number when the log has no name.
     */
    public String name;
    /**
     * Result of ThemeActivity, registered as a field initializer so it exists before the activity
     * starts. It repaints the list background from AppState.selectedCallLog once the theme screen
     * returns OK.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // A missing "type" extra defaults to 2, so a plain OK result is treated as a
                // colour or resource theme. Type 1 means a custom image was stored as background
                // bytes.
                if (result.getData().getIntExtra("type", 2) == 1) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(AppState.selectedCallLog.getBackgroundBytes(), 0, AppState.selectedCallLog.getBackgroundBytes().length));
                    binding.layoutBgRv.setBackground(bitmapDrawable);
                } else if (result.getData().getIntExtra("type", 2) == 2) {
                    // The colour name "white" clears the background entirely rather than loading a
                    // drawable. Any other colour uses the log's background resource id.
                    if (AppState.selectedCallLog.getBackgroundColor().equals("white")) {
                        binding.layoutBgRv.setBackground(null);
                    } else {
                        binding.layoutBgRv.setBackground(ContextCompat.getDrawable(CallInfoDataActivity.this, AppState.selectedCallLog.getBackgroundResId()));
                    }
                }
            }
        }
    });

    /**
     * Launcher for the system create-document picker when exporting one PDF. It is registered in
     * onCreate, which is before the activity reaches STARTED, as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> onExportPdfLauncher;
    /**
     * Launcher for the directory-tree picker used by PNG export, where each PDF page becomes its
     * own image file.
     */
    private ActivityResultLauncher<Intent> onExportPngLauncher;
    /**
     * Source of buyEvent, which carries BillingFlowParams whenever a subscribe button calls
     * subscribeNow.
     */
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;
    /**
     * Shared billing client owned by the application. It is added as a lifecycle observer of this
     * activity in initBilling.
     */
    private BillingClientLifecycle billingClientLifecycle;
    /**
     * Created lazily by showProgressDialog and reused afterwards, so later calls keep the first
     * message.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Page images from the most recent PNG export, one bitmap per PDF page.
     */
    private List<Bitmap> bitmaps;
    /**
     * The ad-polling timer currently running, if any. It is kept so onDestroy can cancel it and
     * stop it from calling back into a destroyed activity.
     */
    private CountDownTimer countDownTimer;

    /**
     * Select-all toggle. When every row is already selected it clears both the adapter flags and
     * AppState.selectedCalls. Otherwise it selects all rows and replaces selectedCalls with the
     * log's full call list, so the two stay in step.
     */
    private void btnCheckAll() {
        binding.btnSelectAll.setOnRippleCompleteListener(rippleView -> {
            List<CallInfoModel> callInfoModel = adapter.getCallInfoModel();
            // Compares the count of selected rows with the total. For example, 5 of 5 selected
            // means the tap deselects all, while 3 of 5 selects all.
            if (adapter.getSelectedItem().size() == callInfoModel.size()) {
                adapter.setAllCallInfoUnselected();
                binding.imgSelectAll.setImageResource(R.drawable.ic_unselect_box);
                AppState.selectedCalls.clear();
            } else {
                adapter.setAllCallInfoSelected();
                binding.imgSelectAll.setImageResource(R.drawable.ic_select_box);
                binding.imgSelectAll.setImageResource(R.drawable.ic_check_box);
                AppState.selectedCalls.clear();
                AppState.selectedCalls.addAll(AppState.selectedCallLog.getCallInfoModels());
            }
            // The adapter methods only change the flags, so a full refresh is needed for the check
            // marks to redraw.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Wires every toolbar button. Export and print share the same access gate, differing only in
     * the key passed to the remote config lookups and in what runs once access is granted.
     */
    private void btnClick() {
        binding.btnBackground.setOnRippleCompleteListener(rippleView -> {
            EventLogger.logScreenEvent("call_logs_show_page", "screen", "btn_themes");
            EventLogger.logEvent("themes_call_logs_show_page", "screen");
            Intent intent = new Intent(this, ThemeActivity.class);
            // The extra value 256 is handed to ThemeActivity unchanged. Its meaning is decided by
            // the receiving screen.
            intent.putExtra("model", 256);
            EventLogger.logEvent("themes_call_logs_show_page", "screen");
            activityResultLauncher.launch(intent);
        });
        binding.btnFont.setOnRippleCompleteListener(rippleView -> {
            EventLogger.logScreenEvent("call_logs_show_page", "screen", "btn_fonts");

            // Refills the static callInfoModels list from the adapter's current selection before
            // FontActivity opens. Earlier contents are discarded first.
            callInfoModels.clear();
            callInfoModels.addAll(adapter.getSelectedItem());
            EventLogger.logEvent("fonts_call_logs_show_page", "screen");
            startActivity(new Intent(this, FontActivity.class).putExtra("model", 256));
        });
        binding.btnExport.setOnRippleCompleteListener(rippleView -> {
            // An empty selection stops the export before any counters or ads are touched, so a tap
            // with nothing chosen costs no free use.
            if (AppState.selectedCalls.size() == 0) {
                Toast.makeText(this, "You must select at least 1 message", Toast.LENGTH_SHORT).show();
            } else {

                EventLogger.logScreenEvent("call_logs_show_page", "screen", "btn_export");

                // Gate order: VIP first, then the remote function case for "btn_export". A case
                // string matching none of the three branches makes the tap do nothing beyond the
                // screen event log.
                if (PageMultiDexApplication.preferences.isVipAccount()) {
                    showExportDialog();
                } else if (PageMultiDexApplication.getFunctionCase("btn_export").equals("only_reward")) {
                    showRewardExportDialog();
                } else if (PageMultiDexApplication.getFunctionCase("btn_export").equals("use_function")) {
                    // Free-use mode. With 2 uses spent and a trial number of 3, the counter
                    // becomes 3 and the dialog opens. The next tap finds 3 < 3 false and shows the
                    // subscription screen instead.
                    if (PageMultiDexApplication.preferences.getNumberFreeUseFunctionExport() < PageMultiDexApplication.getTrialNumber("btn_export")) {
                        PageMultiDexApplication.preferences.setNumberFreeUseFunctionExport(PageMultiDexApplication.preferences.getNumberFreeUseFunctionExport() + 1);
                        showExportDialog();
                    } else {
                        showSubscriptionStyle("btn_export");
                    }
                } else if (PageMultiDexApplication.getFunctionCase("btn_export").equals("hybrid")) {
                    // Hybrid mode reads and bumps a single reward counter that the print button's
                    // hybrid branch also uses. Rewards granted for either button count against
                    // both limits.
                    if (PageMultiDexApplication.preferences.getNumberShowReward() < PageMultiDexApplication.getHybridRewardNumber("btn_export")) {
                        PageMultiDexApplication.preferences.setNumberShowReward(PageMultiDexApplication.preferences.getNumberShowReward() + 1);
                        showRewardExportDialog();
                    } else {
                        showSubscriptionStyle("btn_export");
                    }
                }
            }
        });
        binding.btnBack.setOnRippleCompleteListener(rippleView -> onBackPressed());
        // Print follows the same gate as export, keyed by "btn_print", except that access runs
        // print() directly instead of opening the format dialog.
        binding.btnPrint.setOnRippleCompleteListener(rippleView -> {
            if (AppState.selectedCalls.size() == 0) {
                Toast.makeText(this, "You must select at least 1 message", Toast.LENGTH_SHORT).show();
            } else {
                EventLogger.logScreenEvent("call_logs_show_page", "screen", "btn_print");

                if (PageMultiDexApplication.preferences.isVipAccount()) {
                    print();
                } else if (PageMultiDexApplication.getFunctionCase("btn_print").equals("only_reward")) {
                    showRewardPrintDialog();
                } else if (PageMultiDexApplication.getFunctionCase("btn_print").equals("use_function")) {
                    // Print has its own free-use counter, separate from export's, so each button's
                    // trial allowance is spent independently.
                    if (PageMultiDexApplication.preferences.getNumberFreeUseFunctionPrint() < PageMultiDexApplication.getTrialNumber("btn_print")) {
                        PageMultiDexApplication.preferences.setNumberFreeUseFunctionPrint(PageMultiDexApplication.preferences.getNumberFreeUseFunctionPrint() + 1);
                        print();
                    } else {
                        showSubscriptionStyle("btn_print");
                    }
                } else if (PageMultiDexApplication.getFunctionCase("btn_print").equals("hybrid")) {
                    if (PageMultiDexApplication.preferences.getNumberShowReward() < PageMultiDexApplication.getHybridRewardNumber("btn_print")) {
                        PageMultiDexApplication.preferences.setNumberShowReward(PageMultiDexApplication.preferences.getNumberShowReward() + 1);
                        showRewardPrintDialog();
                    } else {
                        showSubscriptionStyle("btn_print");
                    }
                }
            }

        });
        // Sharing is not gated: any tap builds a PDF from the current selection, including an
        // empty one.
        binding.btnShare.setOnRippleCompleteListener(rippleView -> {
            EventLogger.logScreenEvent("call_logs_show_page", "screen", "btn_share");
            share();
        });
    }

    /**
     * Called from the purchase broadcast. Persisting the VIP flag is what makes later print and
     * export taps skip every ad and paywall branch.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.thank_you_for_purchase), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.preferences.setVipAccount(true);
    }

    /**
     * Builds eight name-to-typeface entries from bundled font resources. The names, with spaces,
     * are the keys getTypeFace matches against the stored font name.
     */
    private List<TextFontItem> getListTextFont() {
        List<TextFontItem> textFontItems = new ArrayList<>();

        textFontItems.add(new TextFontItem("audiowide regular", ResourcesCompat.getFont(getApplicationContext(), R.font.audiowide_regular)));
        textFontItems.add(new TextFontItem("dancingscript regular", ResourcesCompat.getFont(getApplicationContext(), R.font.dancingscript_regular)));
        textFontItems.add(new TextFontItem("indieflower regular", ResourcesCompat.getFont(getApplicationContext(), R.font.indieflower_regular)));
        textFontItems.add(new TextFontItem("risque regular", ResourcesCompat.getFont(getApplicationContext(), R.font.risque_regular)));
        textFontItems.add(new TextFontItem("roboto regular", ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_regular)));
        textFontItems.add(new TextFontItem("roboto bold", ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_bold)));
        textFontItems.add(new TextFontItem("sacramento regular", ResourcesCompat.getFont(getApplicationContext(), R.font.sacramento_regular)));
        textFontItems.add(new TextFontItem("satisfy regular", ResourcesCompat.getFont(getApplicationContext(), R.font.satisfy_regular)));

        return textFontItems;
    }

    /**
     * Writes the PDF bytes to a new file in the default temporary directory and returns it. print
     * passes the file's path to the print adapter, share hands it to FileProvider, and PNG export
     * passes it to PdfRenderer. If the temp file cannot be created, the method returns null.
     */
    private File getPdfTempFile(byte[] pdfBuffer) {
        File tempFile = null;
        try {
            // A null directory makes createTempFile use the default temporary directory. The file
            // is created only to discover that directory's path.
            File cacheFile = File.createTempFile("temp", ".pdf", null);

            // Cuts the path at its last separator. For example, "/x/cache/temp123.pdf" yields
            // "/x/cache".
            String parentPath = cacheFile.getAbsolutePath().substring(0, cacheFile.getAbsolutePath().lastIndexOf(File.separator));
            tempFile = new File(parentPath + File.separator + System.currentTimeMillis() + ".pdf");
            // Renames the probe file to the current millisecond count plus ".pdf", so repeated
            // exports get distinct names. The bytes are written afterwards through a new stream on
            // that name.
            cacheFile.renameTo(tempFile);

            FileOutputStream out = new FileOutputStream(tempFile);
            out.write(pdfBuffer);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempFile;
    }

    /**
     * Opens the store listing for this package, used by the rate button of the export success
     * dialog.
     */
    private void getRateApp(Context context) {
        try {
            // Tries the market: scheme first. Starting it throws when no app handles that scheme,
            // which sends control to the web fallback.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elmeria.smsprint"));
            context.startActivity(rateIntent);
        } catch (Exception e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.elmeria.smsprint"));
            context.startActivity(rateIntent);
        }
    }

    // Converts the "HH:MM:SS" remote config value into milliseconds.
    private long getSubTimeOffer() {
        // Expects exactly two-digit fields at fixed positions. For "01:30:15" the result is
        // 3,600,000 + 1,800,000 + 15,000 = 5,415,000 ms. A value in another shape throws from
        // substring or parseLong.
        String timeOffer = FirebaseRemoteConfig.getInstance().getString("BIG_SUB_TIME_OFFER");

        // Characters 0–1 are hours, 3–4 are minutes, and everything from index 6 on is seconds.
        // The colons at indexes 2 and 5 are skipped.
        String hours = timeOffer.substring(0, 2);
        String minutes = timeOffer.substring(3, 5);
        String seconds = timeOffer.substring(6);

        long h = Long.parseLong(hours) * 60 * 60 * 1000;
        long m = Long.parseLong(minutes) * 60 * 1000;
        long s = Long.parseLong(seconds) * 1000;

        return h + m + s;
    }

    /**
     * Starts from Roboto Regular and overwrites it with the typeface of the entry whose name
     * matches. When nothing matches, the default is returned.
     */
    private Typeface getTypeFace(String name) {
        Typeface typeface = ResourcesCompat.getFont(this, R.font.roboto_regular);
        // Scans the whole list without stopping, so with duplicate names the last match wins.
        for (int i = 0; i < mTextFonts.size(); i++) {
            if (mTextFonts.get(i).getName().equals(name)) {
                typeface = mTextFonts.get(i).getTypeface();
            }
        }
        return typeface;
    }

    /**
     * Must run after the application has built its billing lifecycle, and it runs last in
     * onCreate. Adding the lifecycle as an observer ties its work to this activity's lifecycle.
     */
    private void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        // ViewModels from this activity's provider survive configuration changes, so subscribe
        // requests and subscription registration keep their state across rotation.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        // Each subscribeNow call ends up here. A non-null BillingFlowParams bumps the
        // application's SKU counter, then opens the purchase sheet on this activity.
        billingViewModel.buyEvent.observe(this, new Observer<BillingFlowParams>() {
            @Override
            public void onChanged(BillingFlowParams billingFlowParams) {
                if (billingFlowParams != null) {

                    PageMultiDexApplication.incrementSkuCount();

                    billingClientLifecycle.launchBillingFlow(CallInfoDataActivity.this, billingFlowParams);
                }
            }
        });

        // Purchase updates from the billing client are forwarded for registration. A null list,
        // such as an update with no purchases, is ignored.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> list) {
                if (list != null) {
                    registerPurchases(list);
                }
            }
        });
    }

    /**
     * Writes the selected calls as one PDF into the document the user picked. It then deselects
     * the rows and shows the success dialog. A cancelled picker returns with no data and ends the
     * method silently.
     */
    private void onExportPdfResult(ActivityResult result) {
        if (result.getData() == null) {
            return;
        }

        try {
            // Replaces the in-memory stream created by onExport with a stream to the chosen
            // document, so PdfExporter writes straight into the document.
            outputStream = getContentResolver().openOutputStream(result.getData().getData());
            PdfExporter.writeCards(AppState.selectedCalls, AppState.selectedCallLog, outputStream);

            // Only the row flags are cleared here. AppState.selectedCalls stays filled until the
            // success dialog closes, so print or share chosen from that dialog still has calls to
            // render.
            for (CallInfoModel item : AppState.selectedCalls) {
                item.setSelected(false);
            }
            adapter.notifyDataSetChanged();
            binding.imgSelectAll.setImageResource(R.drawable.ic_unselect_box);

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        EventLogger.logEvent("export_call_logs_show_success", "screen");

        new ExportSuccessDialog(this, new ExportSuccessDialog.ExportSuccessListener() {
            @Override
            public void onPrintRequested() {
                print();
            }

            @Override
            public void onShareRequested() {
                share();
            }

            @Override
            public void onRateRequested() {
                getRateApp(CallInfoDataActivity.this);
            }

            @Override
            public void onDismiss() {
                // Closing the dialog is what finally empties the shared selection for this export.
                AppState.selectedCalls.clear();
            }
        }).show();
    }

    /**
     * PNG export. It renders the selected calls to a PDF off the main thread, converts each page
     * to a bitmap, and writes one PNG per page into the folder the user picked. A progress dialog
     * stays up until the files are written.
     */
    private void onExportPngResult(ActivityResult result) {
        if (result.getData() == null) {
            return;
        }

        // The picked folder's tree URI. It is captured before the background work starts because
        // the result object is not used again.
        Uri dirUri = result.getData().getData();
        ProgressDialog dialog = ProgressDialog.show(this, "", "Loading. Please wait...", true);

        // A single-thread executor per export. shutdown() after submission lets the one task
        // finish and then releases the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            try {
                // Writes into the in-memory stream created by onExport. A failure is only printed,
                // so the page conversion still runs on whatever bytes were written.
                PdfExporter.writeCards(AppState.selectedCalls, AppState.selectedCallLog, outputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Everything touching views, dialogs and the content resolver is posted back to the
            // main looper once the PDF bytes exist.
            handler.post(() -> {
                // The PDF bytes are saved to a temporary file first because PdfRenderer reads from
                // a file descriptor, not from a byte array.
                bitmaps = pdfToBitmap(getPdfTempFile(((ByteArrayOutputStream) outputStream).toByteArray()));

                DocumentFile pickedDir = DocumentFile.fromTreeUri(this, dirUri);
                for (int i = 0; i < bitmaps.size(); i++) {
                    // File names combine the page index and the current time. For example, page 0
                    // becomes "0_<millis>.png", which keeps pages ordered and distinct across
                    // runs.
                    DocumentFile newFile = pickedDir.createFile("image/png", i + "_" + System.currentTimeMillis() + ".png");
                    try {
                        OutputStream out = getContentResolver().openOutputStream(newFile.getUri());
                        saveBitmap(bitmaps.get(i), out);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Same cleanup as the PDF path: rows are deselected now, and the shared selection
                // is cleared only when the success dialog is dismissed.
                for (CallInfoModel item : AppState.selectedCalls) {
                    item.setSelected(false);
                }
                adapter.notifyDataSetChanged();
                binding.imgSelectAll.setImageResource(R.drawable.ic_unselect_box);
                dialog.dismiss();

                EventLogger.logEvent("export_call_logs_show_success", "screen");

                new ExportSuccessDialog(CallInfoDataActivity.this, new ExportSuccessDialog.ExportSuccessListener() {
                    @Override
                    public void onPrintRequested() {
                        print();
                    }

                    @Override
                    public void onShareRequested() {
                        share();
                    }

                    @Override
                    public void onRateRequested() {
                        getRateApp(CallInfoDataActivity.this);
                    }

                    @Override
                    public void onDismiss() {
                        AppState.selectedCalls.clear();
                    }
                }).show();
            });
        });
        executor.shutdown();
    }

    /**
     * Renders each page of the PDF file into an ARGB bitmap sized for the screen density. Any
     * failure is printed and the pages rendered so far are returned, so an unreadable file yields
     * an empty list.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // try-with-resources closes the renderer, and with it the read-only file descriptor, after
        // the last page.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))) {
            final int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {

                // Only one page may be open at a time on a PdfRenderer, so each page is closed by
                // its own try block before the next is opened.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Page size is in points (1/72 inch); scale to the screen density.
                    int width = (int) (getResources().getDisplayMetrics().densityDpi / 72f * page.getWidth());
                    // Worked example: at 420 dpi a 612-point page width becomes 420 / 72 × 612 =
                    // 3570 pixels. The cast truncates any fraction.
                    int height = (int) (getResources().getDisplayMetrics().densityDpi / 72f * page.getHeight());
                    // ARGB_8888 uses 4 bytes per pixel, so a 3570 × 4620 page takes roughly 66 MB.
                    // Memory grows with both page count and density.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Null clip and transform render the whole page scaled to fill the bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmaps.add(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmaps;
    }

    /**
     * Builds the PDF off the main thread. It then clears the selection and hands a temporary file
     * to the system print service. A write failure returns before anything is posted, which leaves
     * the selection untouched and shows no print dialog.
     */
    private void print() {
        // A fresh in-memory sink for this print job. The cast on the main thread expects this
        // exact stream to still be in the field when the posted task runs.
        outputStream = new ByteArrayOutputStream();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            try {
                PdfExporter.writeCards(AppState.selectedCalls, AppState.selectedCallLog, outputStream);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            handler.post(() -> {
                for (CallInfoModel item : AppState.selectedCalls) {
                    item.setSelected(false);
                }
                // The selection is emptied before printing starts, which is why the print job
                // itself uses the file built from bytes already written.
                AppState.selectedCalls.clear();
                binding.imgSelectAll.setImageResource(R.drawable.ic_unselect_box);
                adapter.notifyDataSetChanged();

                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                File file = getPdfTempFile(((ByteArrayOutputStream) outputStream).toByteArray());

                // The print job name comes from the selected log. The adapter receives the temp
                // file's path, and the attributes are left at their defaults for the user to
                // choose in the system dialog.
                printManager.print("Document", new PdfPrintAdapter(AppState.selectedCallLog.getPrintJobName(), file.getAbsolutePath()), new PrintAttributes.Builder().build());
            });
        });
        executor.shutdown();
    }

    /**
     * Registers each purchase with the subscription ViewModel using only its first SKU and its
     * token. Any further SKUs in a purchase are not passed on.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            String sku = purchase.getSkus().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(sku, purchaseToken);
        }
    }

    /**
     * Shown when a rewarded ad was not ready at the prompt. It starts a load, then polls once a
     * second for up to 20 seconds. On the first tick with an ad ready it hides the progress
     * dialog, shows the ad, and cancels the timer. A reward then opens the export dialog.
     */
    private void setCountDownLoadAdsExport() {
        showProgressDialog("Loading ads, please wait...");
        // Loads with the application context, so the load request does not hold this activity.
        AdManager.getInstance().loadRewardedAd(PageMultiDexApplication.appContext);
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long l) {
                // Ticks arrive about every 1000 ms, giving at most about 20 readiness checks
                // before onFinish.
                if (AdManager.getInstance().isRewardedReady()) {
                    EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", "btn_export");
                    hideProgressDialog();

                    AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onRewarded(RewardItem reward) {
                            EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", "btn_export");
                            showExportDialog();
                        }
                    });
                    // Cancelling the timer stops further ticks and also skips onFinish, which is
                    // why the progress dialog is hidden above, before the ad shows.
                    cancel();
                }
            }

            // Reached only when no ad became ready within 20 seconds. The dialog is hidden and
            // nothing further is offered.
            @Override
            public void onFinish() {
                hideProgressDialog();
            }
        }.start();
    }

    /**
     * Same 20-second polling as the export version. It loads with the activity as context and runs
     * print() on reward.
     */
    private void setCountDownLoadAdsPrint() {
        showProgressDialog("Loading ads, please wait...");
        AdManager.getInstance().loadRewardedAd(this);

        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long l) {
                if (AdManager.getInstance().isRewardedReady()) {
                    EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", "btn_print");
                    hideProgressDialog();

                    AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onRewarded(RewardItem reward) {
                            EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", "btn_print");
                            print();
                        }
                    });
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
            }
        }.start();
    }

    /**
     * Builds the PDF off the main thread, clears the selection, and offers the file through the
     * share sheet. Unlike print, a write failure is only printed and sharing still goes ahead with
     * the bytes already written.
     */
    private void share() {
        outputStream = new ByteArrayOutputStream();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            try {
                PdfExporter.writeCards(AppState.selectedCalls, AppState.selectedCallLog, outputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            handler.post(() -> {
                for (CallInfoModel item : AppState.selectedCalls) {
                    item.setSelected(false);
                }
                AppState.selectedCalls.clear();
                adapter.notifyDataSetChanged();
                binding.imgSelectAll.setImageResource(R.drawable.ic_unselect_box);

                // The authority string must match the FileProvider declared for this app, or
                // getUriForFile throws. The temp file also has to lie in a directory that provider
                // exposes.
                Uri uri = FileProvider.getUriForFile(this, "com.elmeria.smsprint.provider", getPdfTempFile(((ByteArrayOutputStream) outputStream).toByteArray()));
                shareFile(uri);
            });
        });
        executor.shutdown();
    }

    /**
     * Sends the PDF through a chooser with an empty title and empty text. The grant flag lets the
     * receiving app read the content URI without needing storage permission.
     */
    private void shareFile(Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("application/pdf");
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    /**
     * Opens the format picker. Its choice comes back through onExport.
     */
    private void showExportDialog() {
        EventLogger.logEvent("export_call_logs_show_page", "screen");
        new ExportDialog(this).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Starts loading the ad as soon as the prompt appears, so it may already be ready when the
     * user agrees to watch.
     */
    private void showRewardExportDialog() {
        EventLogger.logAdEvent("big_rewarded_ad_prompt", "call_logs_show_page", "screen", "btn_export");
        AdManager.getInstance().loadRewardedAd(PageMultiDexApplication.appContext);

        // When the user agrees to watch, a ready ad is shown immediately. Otherwise the polling
        // fallback waits for one. Closing the ad without a reward does nothing.
        new RewardExportDialog(this, () -> {
            if (AdManager.getInstance().isRewardedReady()) {
                EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", "btn_export");
                AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onRewarded(RewardItem reward) {
                        EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", "btn_export");
                        showExportDialog();
                    }
                });
            } else {
                setCountDownLoadAdsExport();
            }
        }).show();
    }

    /**
     * Same flow as the export prompt, except that no ad load is started when the prompt opens. A
     * load begins only inside setCountDownLoadAdsPrint if no ad is ready when the user agrees.
     */
    private void showRewardPrintDialog() {
        EventLogger.logAdEvent("big_rewarded_ad_prompt", "call_logs_show_page", "screen", "btn_print");
        new RewardPrintDialog(this, () -> {
            if (AdManager.getInstance().isRewardedReady()) {
                EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", "btn_print");
                AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onRewarded(RewardItem reward) {
                        EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", "btn_print");
                        print();
                    }
                });
            } else {
                setCountDownLoadAdsPrint();
            }
        }).show();
    }

    /**
     * Picks the paywall for a gated button from the remote style for that source key. A style
     * string matching no case shows nothing. In several dialogs a close or dismiss falls back to a
     * rewarded ad, but only when the button's function case is "new_hybrid".
     */
    private void showSubscriptionStyle(String source) {
        // Records which screen opened the paywall, so the subscription screens started below can
        // refer back to this one.
        PageMultiDexApplication.splashPageName = "call_logs_show_page";

        switch (PageMultiDexApplication.getFunctionStyle(source)) {
            // Offer dialog with weekly, monthly and yearly choices. Each choice calls
            // subscribeNow, whose BillingFlowParams reach the buyEvent observer set up in
            // initBilling.
            case "sub_offer_export":
                new SubOfferExportDialog(this, new SubOfferExportDialog.SubOfferExportListener() {
                    @Override
                    public void onWeeklySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySkuOffer);
                    }

                    @Override
                    public void onCloseRequested() {
                        // Under "new_hybrid" a closed paywall still gives access through an ad. A
                        // reward then runs the action that belongs to the source button.
                        if (PageMultiDexApplication.getFunctionCase(source).equals("new_hybrid")) {
                            EventLogger.logAdEvent("big_rewarded_ad_prompt", "call_logs_show_page", "screen", source);

                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", source);
                                AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onRewarded(RewardItem reward) {
                                        EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", source);
                                        // Any source other than "btn_export" is treated as print
                                        // here.
                                        if (source.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (source.equals("btn_export")) {
                                setCountDownLoadAdsExport();
                            } else {
                                setCountDownLoadAdsPrint();
                            }
                        }
                    }

                    @Override
                    public void onMonthlySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.monthlySkuOffer);
                    }

                    @Override
                    public void onYearlySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.yearlySkuOffer);
                    }
                }).show();
                break;
            // Same structure as the export offer dialog, with identical product choices and the
            // same ad fallback on close.
            case "sub_offer_print":
                new SubOfferPrintDialog(this, new SubOfferPrintDialog.SubOfferPrintListener() {
                    @Override
                    public void onWeeklySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySkuOffer);
                    }

                    @Override
                    public void onCloseRequested() {
                        if (PageMultiDexApplication.getFunctionCase(source).equals("new_hybrid")) {
                            EventLogger.logAdEvent("big_rewarded_ad_prompt", "call_logs_show_page", "screen", source);

                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", source);
                                AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onRewarded(RewardItem reward) {
                                        EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", source);
                                        if (source.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (source.equals("btn_export")) {
                                setCountDownLoadAdsExport();
                            } else {
                                setCountDownLoadAdsPrint();
                            }
                        }
                    }

                    @Override
                    public void onMonthlySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.monthlySkuOffer);
                    }

                    @Override
                    public void onYearlySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.yearlySkuOffer);
                    }
                }).show();
                break;
            // Single-product discount dialogs. The monthly, weekly and yearly cases differ only in
            // which sale SKU they subscribe to.
            case "sub_convert_monthly":
                new SubConvertMonthlyDialog(this, new SubConvertMonthlyDialog.SubConvertMonthlyListener() {
                    @Override
                    public void onSubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.monthlySaleOffSku);
                    }

                    @Override
                    public void onDismiss() {
                        if (PageMultiDexApplication.getFunctionCase(source).equals("new_hybrid")) {
                            EventLogger.logAdEvent("big_rewarded_ad_prompt", "call_logs_show_page", "screen", source);

                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", source);
                                AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onRewarded(RewardItem reward) {
                                        EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", source);
                                        if (source.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (source.equals("btn_export")) {
                                setCountDownLoadAdsExport();
                            } else {
                                setCountDownLoadAdsPrint();
                            }
                        }
                    }
                }).show();
                break;
            case "sub_convert_weekly":
                new SubConvertWeeklyDialog(this, new SubConvertWeeklyDialog.SubConvertWeeklyListener() {
                    @Override
                    public void onSubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySaleOffSku);
                    }

                    @Override
                    public void onDismiss() {
                        if (PageMultiDexApplication.getFunctionCase(source).equals("new_hybrid")) {
                            EventLogger.logAdEvent("big_rewarded_ad_prompt", "call_logs_show_page", "screen", source);

                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", source);
                                AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onRewarded(RewardItem reward) {
                                        EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", source);
                                        if (source.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (source.equals("btn_export")) {
                                setCountDownLoadAdsExport();
                            } else {
                                setCountDownLoadAdsPrint();
                            }
                        }
                    }
                }).show();
                break;
            case "sub_convert_yearly":
                new SubConvertYearlyDialog(this, new SubConvertYearlyDialog.SubConvertYearlyListener() {
                    @Override
                    public void onSubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.yearlySaleOffSku);
                    }

                    @Override
                    public void onDismiss() {
                        if (PageMultiDexApplication.getFunctionCase(source).equals("new_hybrid")) {
                            EventLogger.logAdEvent("big_rewarded_ad_prompt", "call_logs_show_page", "screen", source);

                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", source);
                                AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onRewarded(RewardItem reward) {
                                        EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", source);
                                        if (source.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (source.equals("btn_export")) {
                                setCountDownLoadAdsExport();
                            } else {
                                setCountDownLoadAdsPrint();
                            }
                        }
                    }
                }).show();
                break;
            // Time-limited offer. The first display stores a start stamp, and later displays show
            // the remaining time until the window set by BIG_SUB_TIME_OFFER runs out. After that
            // the offer is switched off and the free-trial screen is shown instead.
            case "sub_notification_custom":
                PageMultiDexApplication.splashPageName = "call_logs_show_page";
                if (PageMultiDexApplication.preferences.isAllowToDisplayNotification()) {
                    // A stored stamp of 0 means the offer has never been shown. The full window
                    // length becomes the countdown.
                    if (PageMultiDexApplication.preferences.getTimestampNotification() == 0) {
                        Timestamp stamp = new Timestamp(System.currentTimeMillis());
                        PageMultiDexApplication.preferences.setTimestampNotification(stamp.getTime());
                        AppState.lastUpdateTime = getSubTimeOffer();
                        startActivity(new Intent(this, SubNotificationCustomActivity.class));
                    } else {
                        Timestamp currentStamp = new Timestamp(System.currentTimeMillis());
                        long savedStamp = PageMultiDexApplication.preferences.getTimestampNotification();
                        long timeoff = getSubTimeOffer();
                        // Time elapsed since the first display, in ms.
                        long subTime = currentStamp.getTime() - savedStamp;
                        if (subTime <= timeoff) {
                            // Example: with a window of 5,415,000 ms and 1,000,000 ms elapsed, the
                            // countdown starts at 4,415,000 ms. An elapsed time equal to the
                            // window still shows the screen, with 0 remaining.
                            AppState.lastUpdateTime = timeoff - subTime;
                            startActivity(new Intent(this, SubNotificationCustomActivity.class));
                        } else {
                            // Once the window has passed, the flag is turned off for good, so
                            // later taps go straight to the free-trial screen through the else
                            // branch below.
                            PageMultiDexApplication.preferences.setAllowToDisplayNotification(false);
                            startActivity(new Intent(this, SubSplashFreeTrialActivity.class));
                        }
                    }
                } else {
                    startActivity(new Intent(this, SubSplashFreeTrialActivity.class));
                }
                break;
            // Dialog with three outcomes: subscribe weekly, watch an ad, or decline. Each logs a
            // click event named for the source button before acting.
            case "sub_offer_limited_function":
                new LimitedFunctionDialog(this, new LimitedFunctionDialog.LimitedFunctionListener() {
                    @Override
                    public void onSubscribeRequested() {
                        if (source.equals("btn_export")) {
                            EventLogger.logClickEvent("sp_click_subcribe_now_limied_function_export");
                        } else {
                            EventLogger.logClickEvent("sp_click_subcribe_now_limied_function_print");
                        }
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySkuOffer);
                    }

                    // Watching an ad is offered whatever the function case is. Only the decline
                    // path checks for "new_hybrid".
                    @Override
                    public void onWatchAd() {
                        if (source.equals("btn_export")) {
                            EventLogger.logClickEvent("sp_click_watch_ad_limied_function_export");
                        } else {
                            EventLogger.logClickEvent("sp_click_watch_ad_limied_function_print");
                        }
                        EventLogger.logAdEvent("big_rewarded_ad_prompt", "call_logs_show_page", "screen", source);

                        if (AdManager.getInstance().isRewardedReady()) {
                            EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", source);
                            AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                                @Override
                                public void onAdClosed() {
                                }

                                @Override
                                public void onRewarded(RewardItem reward) {
                                    EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", source);
                                    if (source.equals("btn_export")) {
                                        showExportDialog();
                                    } else {
                                        print();
                                    }
                                }
                            });
                        } else if (source.equals("btn_export")) {
                            setCountDownLoadAdsExport();
                        } else {
                            setCountDownLoadAdsPrint();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        if (source.equals("btn_export")) {
                            EventLogger.logClickEvent("sp_click_no_thank_limied_function_export");
                        } else {
                            EventLogger.logClickEvent("sp_click_no_thank_limied_function_print");
                        }

                        if (PageMultiDexApplication.getFunctionCase(source).equals("new_hybrid")) {
                            EventLogger.logAdEvent("big_rewarded_ad_prompt", "call_logs_show_page", "screen", source);

                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logAdEvent("big_rewarded_ad_impression", "call_logs_show_page", "screen", source);
                                AdManager.getInstance().showRewardedAd(CallInfoDataActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onRewarded(RewardItem reward) {
                                        EventLogger.logAdEvent("big_rewarded_ad_complete", "call_logs_show_page", "screen", source);
                                        if (source.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (source.equals("btn_export")) {
                                setCountDownLoadAdsExport();
                            } else {
                                setCountDownLoadAdsPrint();
                            }
                        }
                    }
                }).show();
                break;
            // The remaining styles open full-screen subscription activities without any ad
            // fallback.
            case "SUB_SPLASH_FREE_TRIAL_COMPARED":
                PageMultiDexApplication.splashPageName = "call_logs_show_page";
                startActivity(new Intent(this, SubSplashFreeTrialActivity.class));
                break;
            case "SUB_SPLASH_YEARLY_COMPARED":
                PageMultiDexApplication.splashPageName = "call_logs_show_page";
                startActivity(new Intent(this, SubSplashYearlyComparedActivity.class));
                break;
            case "SUB_SPLASH_FREE_TRIAL_COMPARED_CHRISTMAS":
                PageMultiDexApplication.splashPageName = "call_logs_show_page";
                startActivity(new Intent(this, SubSplashFreeTrialChristmasActivity.class));
                break;
            case "SUB_SPLASH_FREE_TRIAL_COMPARED_NEW_YEAR":
                PageMultiDexApplication.splashPageName = "call_logs_show_page";
                startActivity(new Intent(this, SubSplashFreeTrialNewYearActivity.class));
                break;
        }
    }

    /**
     * Safe to call when no dialog was ever created or it is already hidden.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Ignores the given item and position. It toggles the whole selection the same way btnCheckAll
     * does, but changes the button background instead of the check image, and leaves
     * AppState.selectedCalls as it is.
     */
    public void onClick(CallInfoModel callInfoModel, int position) {
        ArrayList<CallInfoModel> callInfo = adapter.getCallInfoModel();

        if (adapter.getSelectedItem().size() == callInfo.size()) {
            adapter.setAllCallInfoUnselected();
            binding.btnSelectAll.setBackgroundResource(R.drawable.ic_unselect_box);
        } else {
            adapter.setAllCallInfoSelected();
            binding.btnSelectAll.setBackgroundResource(R.drawable.ic_select_box);
        }
    }

    /**
     * Setup order matters. The binding must exist before any handler touches views, the adapter
     * must exist before btnClick and btnCheckAll handlers can run, and initBilling comes last once
     * the activity is wired. AppState.selectedCallLog must already be set by the caller.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailsCallLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logEvent("call_logs_show_page", "screen");

        btnCheckAll();
        mTextFonts = getListTextFont();
        // A null call name falls back to the phone number for the header.
        name = AppState.selectedCallLog.getCallName() == null ? AppState.selectedCallLog.getCallNumber() : AppState.selectedCallLog.getCallName();
        binding.tvNameDetails.setText(name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvChat.setLayoutManager(layoutManager);

        // Without a selected log the list would be empty. The adapter receives this activity as
        // both of its callback arguments.
        ArrayList<CallInfoModel> callInfoModel = AppState.selectedCallLog != null ? AppState.selectedCallLog.getCallInfoModels() : new ArrayList<>();
        adapter = new CallInfoAdapter(callInfoModel, this, this, true);
        binding.rvChat.setAdapter(adapter);

        btnClick();

        // Background precedence matches the theme result handler: stored image bytes first, then
        // "white" for no background, then the log's drawable resource.
        if (AppState.selectedCallLog.getBackgroundBytes() != null) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(AppState.selectedCallLog.getBackgroundBytes(), 0, AppState.selectedCallLog.getBackgroundBytes().length));
            binding.layoutBgRv.setBackground(bitmapDrawable);
        } else {
            if (AppState.selectedCallLog.getBackgroundColor().equals("white")) {
                binding.layoutBgRv.setBackground(null);
            } else {
                binding.layoutBgRv.setBackground(ContextCompat.getDrawable(this, AppState.selectedCallLog.getBackgroundResId()));
            }
        }

        // Both export launchers are registered here, before the activity reaches STARTED, which
        // the Activity Result API requires.
        onExportPdfLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onExportPdfResult(result));

        onExportPngLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onExportPngResult(result));

        initBilling();
    }

    /**
     * Stops any pending ad poll and restores the app-open behaviour that onStart turned off.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Pairs with onStart: the flag is off while this screen is visible and is set back when
        // the screen is destroyed.
        PageMultiDexApplication.setAppOpenEnabled(true);
        PageMultiDexApplication.preferences.setFirstTimeLaunch(false);
    }

    /**
     * Called by ExportDialog with the chosen format. A fresh in-memory stream is prepared first,
     * because the PNG result handler writes into it and then casts it back to read the bytes.
     */
    @Override
    public void onExport(boolean isPdf) {
        outputStream = new ByteArrayOutputStream();

        if (isPdf) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            // Suggested file name shown in the picker. The user may change it.
            intent.putExtra(Intent.EXTRA_TITLE, AppState.selectedCallLog.getFileName());
            onExportPdfLauncher.launch(intent);
        } else {
            // PNG export needs a folder rather than a single file, since one image is written per
            // PDF page.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            onExportPngLauncher.launch(intent);
        }
    }

    /**
     * Reapplies font and colours on every resume, so choices made in FontActivity take effect when
     * the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

        // With no stored font the lookup key matches no catalogue entry, so getTypeFace's Roboto
        // Regular default is used.
        if (AppState.selectedCallLog.getFontName() == null) {
            adapter.setFont(getTypeFace("roboto_regular"));
        } else {
            adapter.setFont(getTypeFace(AppState.selectedCallLog.getFontName()));
        }

        adapter.setColor(AppState.selectedCallLog.getTitleColorName());
        adapter.setContentColor(AppState.selectedCallLog.getContentColor());
        // Registered on every resume and unregistered in onStop, so a purchase made from this
        // screen's paywall reaches buySuccess.
        registerReceiver(mBroadcastReceiver, new IntentFilter("ACTION_SUCCESSFUL_PURCHASE"), Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Turns off the app-open behaviour while this screen is visible. onDestroy turns it back on.
     */
    @Override
    public void onStart() {
        super.onStart();
        PageMultiDexApplication.setAppOpenEnabled(false);
    }

    /**
     * The receiver registered in onResume is removed here.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (mBroadcastReceiver != null) {
            // unregisterReceiver throws when the receiver is not currently registered. The
            // exception is caught and printed, so the stop continues.
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the dialog only once and keeps it non-cancelable, so the back button cannot dismiss
     * it while an ad is loading. Later calls reuse the existing dialog and do not change its first
     * message.
     */
    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(msg);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }

        mProgressDialog.show();
    }

    /**
     * Receives the app's purchase-success broadcast while this screen is registered, between
     * onResume and onStop.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Any other action delivered to this receiver is ignored.
            if (action.equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };
}
