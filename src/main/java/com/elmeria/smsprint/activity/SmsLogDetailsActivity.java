/*
 * Shows the messages of AppState.selectedSmsThread and turns the selection held in
 * AppState.selectedMessages into a PDF through PdfExporter. That PDF is then saved to a chosen
 * document, split into one PNG per page, printed or shared. Export and print first pass a gate:
 * VIP accounts go straight through, and other accounts, depending on function-case strings from
 * PageMultiDexApplication, get free uses, a rewarded ad or a subscription screen or dialog. PDF
 * bytes travel through the shared outputStream field; PdfExporter writes on a single-thread
 * executor and the result is handled on the main thread through a Handler. Billing observers and a
 * purchase broadcast receiver set the VIP flag, and ThemeActivity results repaint the background.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import com.andexert.library.RippleView;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.adapter.SmsCardAdapter;
import com.elmeria.smsprint.databinding.ActivityDetailsSmsBinding;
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

import export.ExportListener;

import app.model.ChatMessage;
import model.TextFontItem;

/**
 * Screen that lists one document's messages and lets the user search, select, restyle, export,
 * print or share them. The document shown is AppState.selectedSmsThread, and the current selection
 * is kept in AppState.selectedMessages.
 */
public class SmsLogDetailsActivity extends AppCompatActivity implements ExportListener {
    /**
     * Adapter over the list currently on screen. filterMessage swaps in search results, so after a
     * search it holds only the matches, and select-all compares its selection count against that
     * narrowed list rather than the whole document.
     */
    public SmsCardAdapter adapter;
    /**
     * All messages of every thread in AppState.smsThreads, flattened in thread order by
     * getListDataToBackup, which empties it first on each call.
     */
    public List<ChatMessage> smsLogBackupList = new ArrayList<>();
    /**
     * Font table built once in onCreate. getTypeFace searches it by exact name, so onResume, which
     * sets the adapter font, depends on it being filled before the first resume.
     */
    public List<TextFontItem> mTextFonts = new ArrayList<>();
    /**
     * Shared PDF target. onExport, share and print each set it to a fresh in-memory buffer, and
     * onExportPDFResult replaces it with the stream of the chosen document. Worker tasks read this
     * field when they run, not when they are submitted, and the main-thread steps cast it back to
     * the buffer type to get the bytes.
     */
    public OutputStream outputStream;
    /**
     * Bitmaps of the last PNG export, one per PDF page in page order, replaced by each new PNG
     * export.
     */
    public List<Bitmap> bitmaps;
    /**
     * Snapshot of the adapter's selection taken just before FontActivity opens; being static, it
     * is shared by every instance of this activity and outlives this one.
     */
    public static List<ChatMessage> listSelected = new ArrayList<>();
    private ActivityDetailsSmsBinding binding;
    private static final String TAG = "AAA";
    /**
     * Set up in initBilling: the application-wide billing lifecycle, observed through this
     * activity's lifecycle, plus one view model whose buyEvent launches purchase flows and one
     * that registers bought subscriptions.
     */
    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;
    /**
     * Created on first use by showProgressDialog and reused afterwards, so it keeps the message it
     * was created with.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds only the most recent ad-wait timer; a later call to either countdown method overwrites
     * it, and onDestroy cancels whatever it holds at that point.
     */
    private CountDownTimer countDownTimer;

    /**
     * Receives the result of ThemeActivity. Nothing changes unless the result code is RESULT_OK;
     * such a result is expected to carry an Intent, and its type extra decides how the new
     * background is read back from AppState.selectedSmsThread.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Type 1 means the document now has background image bytes; they are
                        // decoded into a bitmap over the whole array and wrapped in a drawable for
                        // the root layout.
                        if (result.getData().getIntExtra("type", 2) == 1) {
                            BitmapDrawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(AppState.selectedSmsThread.getBackgroundImage(), 0, AppState.selectedSmsThread.getBackgroundImage().length));
                            binding.layoutBg.setBackground(drawable);
                        } else if (result.getData().getIntExtra("type", 2) == 2) {
                            // The colour name white removes the background drawable entirely;
                            // every other colour is shown from the drawable resource id stored
                            // with the document.
                            if (AppState.selectedSmsThread.getBackgroundColor().equals("white")) {
                                binding.layoutBg.setBackground(null);
                            } else {
                                binding.layoutBg.setBackground(ContextCompat.getDrawable(SmsLogDetailsActivity.this, AppState.selectedSmsThread.getBackgroundResId()));
                            }
                        }
                    }
                }
            });

    /**
     * Delivers the document URI chosen for a PDF export to onExportPDFResult.
     */
    private ActivityResultLauncher<Intent> onExportPDFLauncher;

    /**
     * Delivers the directory tree chosen for a PNG export to onExportPNGResult.
     */
    private ActivityResultLauncher<Intent> onExportPNGLauncher;

    /**
     * Builds the screen in a fixed order: view binding, title, font table, message list,
     * background, export launchers, listeners, keyboard, billing and buttons.
     * AppState.selectedSmsThread must be set before this activity starts, because the background
     * code below reads it without any null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the binding before setContentView makes every binding field usable by the
        // setup calls that follow.
        binding = ActivityDetailsSmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logEvent("sms_logs_show_page", "screen");
        getTitleName();
        // Filled here, before onResume runs, because onResume resolves the document's font name
        // against this table.
        mTextFonts = getListTextFont();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvChat.setLayoutManager(linearLayoutManager);
        // Starts from an empty list so the adapter still gets a list when no document is selected.
        List<ChatMessage> messageModelChat = new ArrayList<>();
        if (AppState.selectedSmsThread != null)
            messageModelChat = AppState.selectedSmsThread.getMessages();
        adapter = new SmsCardAdapter(messageModelChat, this);
        binding.rvChat.setAdapter(adapter);
        // Stored image bytes take priority over the colour setting, the same precedence as the
        // type 1 branch of the theme result handler.
        if (AppState.selectedSmsThread.getBackgroundImage() != null) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(AppState.selectedSmsThread.getBackgroundImage(), 0, AppState.selectedSmsThread.getBackgroundImage().length));
            binding.layoutBg.setBackground(drawable);
        } else {
            if (AppState.selectedSmsThread.getBackgroundColor().equals("white")) {
                binding.layoutBg.setBackground(null);
            } else {
                binding.layoutBg.setBackground(ContextCompat.getDrawable(SmsLogDetailsActivity.this, AppState.selectedSmsThread.getBackgroundResId()));
            }
        }
        // The Activity Result API only allows launchers to be registered before the activity
        // reaches STARTED, so both export launchers are created here and not when an export
        // begins.
        onExportPDFLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> SmsLogDetailsActivity.this.onExportPDFResult(result)
        );
        onExportPNGLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> SmsLogDetailsActivity.this.onExportPNGResult(result)
        );
        initView();
        // Filtering runs after every edit with the complete box text, so clearing the box restores
        // the whole document.
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterMessage(s.toString());
            }
        });

        // An exception from hiding the keyboard, such as when no view has focus yet, is caught
        // inside hideSoftKeyboard.
        hideSoftKeyboard();
        initBilling();
        clickButton();
    }

    /**
     * Filters the full message list of AppState.selectedSmsThread, never the previously filtered
     * list, so both narrowing and widening the query work. Matching is a case-insensitive
     * substring test: the query hi keeps a message reading Oh HI there, and an empty query keeps
     * every message because every string contains the empty string.
     */
    private void filterMessage(String s) {
        List<ChatMessage> filteredMessages = new ArrayList<>();

        // Iterates over a copy, so the document's own message list is only read.
        List<ChatMessage> allMessages = new ArrayList<>(AppState.selectedSmsThread.getMessages());
        for (int i = 0; i < allMessages.size(); i++) {
            if (allMessages.get(i).getMessage().toLowerCase().contains(s.toLowerCase())) {
                filteredMessages.add(allMessages.get(i));
            }
        }

        // AppState.selectedMessages is left untouched here, so messages hidden by the filter
        // remain in it and are still exported or printed.
        adapter.setList(filteredMessages);
    }

    /**
     * Clearing first keeps repeated calls from adding the same messages again; afterwards the list
     * holds each thread's messages, thread after thread.
     */
    private void getListDataToBackup() {
        smsLogBackupList.clear();
        for (int i = 0; i < AppState.smsThreads.size(); i++) {
            smsLogBackupList.addAll(AppState.smsThreads.get(i).getMessages());
        }
    }

    /**
     * Builds the eight fonts offered for messages. getTypeFace matches these names exactly, so a
     * stored font name must use the same lower-case form with a space, for example roboto bold.
     */
    private List<TextFontItem> getListTextFont() {
        List<TextFontItem> fontItemList = new ArrayList<>();
        fontItemList.add(new TextFontItem("audiowide regular",
                ResourcesCompat.getFont(getApplicationContext(), R.font.audiowide_regular)));
        fontItemList.add(new TextFontItem("dancingscript regular",
                ResourcesCompat.getFont(getApplicationContext(), R.font.dancingscript_regular)));
        fontItemList.add(new TextFontItem("indieflower regular",
                ResourcesCompat.getFont(getApplicationContext(), R.font.indieflower_regular)));

        fontItemList.add(new TextFontItem("risque regular",
                ResourcesCompat.getFont(getApplicationContext(), R.font.risque_regular)));
        fontItemList.add(new TextFontItem("roboto regular",
                ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_regular)));
        fontItemList.add(new TextFontItem("roboto bold",
                ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_bold)));

        fontItemList.add(new TextFontItem("sacramento regular",
                ResourcesCompat.getFont(getApplicationContext(), R.font.sacramento_regular)));
        fontItemList.add(new TextFontItem("satisfy regular",
                ResourcesCompat.getFont(getApplicationContext(), R.font.satisfy_regular)));
        return fontItemList;
    }

    /**
     * The title comes from the name extra of the starting Intent; when the extra is missing,
     * setText receives null and the title shows as empty.
     */
    private void getTitleName() {
        Intent intent = getIntent();
        if (intent != null) {
            binding.tvTitle.setText(intent.getStringExtra("name"));
        }
    }

    /**
     * Starts from roboto regular and replaces it on each exact name match, so an unknown name,
     * including the plain roboto passed from onResume, yields roboto regular.
     */
    private Typeface getTypeFace(String fontName) {
        Typeface typeface = ResourcesCompat.getFont(this, R.font.roboto_regular);
        for (int i = 0; i < mTextFonts.size(); i++) {
            if (mTextFonts.get(i).getName().equals(fontName)) {
                typeface = mTextFonts.get(i).getTypeface();
            }
        }
        return typeface;
    }

    /**
     * Adding billingClientLifecycle as an observer ties it to this activity's lifecycle events.
     * Purchases then flow two ways: buyEvent from the view model opens a billing flow, and
     * purchaseUpdateEvent from the billing client is forwarded to registerPurchases.
     */
    private void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);
        billingViewModel.buyEvent.observe(this, new Observer<BillingFlowParams>() {
            @Override
            public void onChanged(BillingFlowParams billingFlowParams) {
                // A null value carries no purchase to launch; for a real one the SKU counter is
                // raised before the billing flow opens.
                if (billingFlowParams != null) {
                    PageMultiDexApplication.incrementSkuCount();
                    billingClientLifecycle.launchBillingFlow(SmsLogDetailsActivity.this, billingFlowParams);
                }
            }
        });

        // A null purchase list is skipped; a non-null list is registered purchase by purchase.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                if (purchases != null) {
                    registerPurchases(purchases);
                }
            }
        });
    }

    /**
     * Registers each purchase under only the first SKU it lists, together with its purchase token.
     * A purchase whose SKU list is empty makes get(0) throw IndexOutOfBoundsException.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            String sku = purchase.getSkus().get(0);
            String token = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(sku, token);
        }
    }

    private void initView() {
        //event click
        binding.btnBack.setOnRippleCompleteListener(view -> {
            onBackPressed();
        });
        // Opens ThemeActivity with model 151 through activityResultLauncher, so the chosen theme
        // comes back to the handler declared with the fields.
        binding.btnBackground.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                EventLogger.logEvent("themes_sms_logs_show_page", "screen");
                Intent intent = new Intent(SmsLogDetailsActivity.this, ThemeActivity.class);
                intent.putExtra("model", 151);
                EventLogger.logEvent("themes_sms_logs_show_page", "screen");
                activityResultLauncher.launch(intent);
            }
        });
        // Toggles between everything selected and nothing selected. With a search showing 2
        // messages and both selected, the counts match and a tap unselects all; with 1 of 2
        // selected, a tap selects all.
        binding.btnSelectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.d(TAG, "onComplete: ");
                List<ChatMessage> messageChatModelList = adapter.getMessageChatModelList();
                List<ChatMessage> selectedItem = adapter.getSelectedItem();
                Log.d(TAG, "onClick: " + selectedItem.size());
                if (selectedItem.size() == messageChatModelList.size()) {
                    // Unselecting also empties AppState.selectedMessages, which the export and
                    // print buttons check before doing anything.
                    adapter.setAllSmsUnSelected();
                    binding.ivAll.setImageDrawable(getDrawable(R.drawable.ic_cb_circle_old));
                    AppState.selectedMessages.clear();
                } else {
                    adapter.setAllSmsSelected();
                    binding.ivAll.setImageDrawable(getDrawable(R.drawable.ic_available_old));
                    AppState.selectedMessages.clear();
                    // selectedMessages gets every message of the document, including any hidden by the
                    // current search filter.
                    AppState.selectedMessages.addAll(AppState.selectedSmsThread.getMessages());
                }
                // Redraws every row so the check marks match the new state.
                adapter.notifyDataSetChanged();
            }
        });
        // Copies the current selection into the static listSelected before opening FontActivity
        // with model 151. When this screen comes back to the foreground, onResume reapplies the
        // document's font and colours.
        binding.btnFont.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                listSelected.clear();
                listSelected.addAll(adapter.getSelectedItem());
                EventLogger.logEvent("fonts_sms_logs_show_page", "screen");
                startActivity(new Intent(SmsLogDetailsActivity.this, FontActivity.class)
                        .putExtra("model", 151));
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterMessage(s.toString());
            }
        });
    }

    /**
     * ExportListener callback for the chosen format. It first resets outputStream to an empty
     * in-memory buffer; the PDF path later swaps that for the stream of the created document,
     * while the PNG path renders into this buffer, so the buffer must still be in the field when
     * onExportPNGResult runs.
     */
    @Override
    public void onExport(boolean isPdf) {
        outputStream = new ByteArrayOutputStream();
        if (isPdf) {
            // ACTION_CREATE_DOCUMENT lets the user choose where a new openable PDF is stored, with
            // the document title offered as the file name.
            final Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_TITLE, AppState.selectedSmsThread.getTitle());
            onExportPDFLauncher.launch(intent);
        } else {
            // For PNG the user picks a whole directory tree, because one file is created per PDF
            // page.
            final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            onExportPNGLauncher.launch(intent);

        }
    }

    /**
     * Runs on the main thread. A result without data, as after a cancelled picker, does nothing.
     * Otherwise the PDF is written straight into the chosen document, the check marks are reset,
     * and a success dialog offers print, share and rating.
     */
    private void onExportPDFResult(ActivityResult result) {
        if (result.getData() != null) {
            try {
                // The stream of the picked document replaces the in-memory buffer from onExport,
                // so this path never reads buffer bytes.
                outputStream = getContentResolver().openOutputStream(result.getData().getData());

                // The whole of AppState.selectedMessages is passed, including messages hidden by
                // the current search.
                PdfExporter.writeMessages(AppState.selectedMessages, AppState.selectedSmsThread, outputStream);
                // Only the selected flag is cleared here. selectedMessages stays filled until the success
                // dialog is dismissed, so print or share started from the dialog render the same
                // messages.
                for (ChatMessage chatMessage : AppState.selectedMessages) {
                    chatMessage.setSelected(false);
                }
                adapter.notifyDataSetChanged();
                binding.ivAll.setImageDrawable(getDrawable(R.drawable.ic_cb_circle_old));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            EventLogger.logEvent("export_sms_logs_show_success", "screen");
            ExportSuccessDialog dialog = new ExportSuccessDialog(this, new ExportSuccessDialog.ExportSuccessListener() {
                @Override
                public void onPrintRequested() {
                    // print and share each rebuild the PDF from AppState.selectedMessages and
                    // empty it themselves once the PDF is written.
                    print();
                }

                @Override
                public void onShareRequested() {
                    share();
                }

                @Override
                public void onRateRequested() {
                    getRateApp(SmsLogDetailsActivity.this);
                }

                @Override
                public void onDismiss() {
                    AppState.selectedMessages.clear();
                }
            });
            dialog.show();
        }
    }

    /**
     * The PDF is written into the buffer set by onExport on a single-thread executor. Then, on the
     * main thread, the bytes go to a temporary file, each page is rendered to a bitmap and each
     * bitmap is saved as its own PNG in the chosen directory; a three-page PDF gives files named
     * 0.png, 1.png and 2.png.
     */
    private void onExportPNGResult(ActivityResult result) {
        if (result.getData() != null) {
            Uri treeUri = result.getData().getData();
            // This overload makes the dialog indeterminate and not cancelable, and it stays up
            // until every PNG has been written.
            ProgressDialog progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            // Only PdfExporter.writeMessages runs on the worker thread; rendering and saving
            // follow on the main thread.
            executor.execute(() -> {
                try {
                    // A write failure is only logged, so the main-thread step still runs with
                    // whatever bytes the buffer holds.
                    PdfExporter.writeMessages(AppState.selectedMessages, AppState.selectedSmsThread, outputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Posting to the main Looper is needed because the views and dialogs touched below
                // may only be used from the UI thread.
                handler.post(() -> {
                    byte[] bytes = ((ByteArrayOutputStream) outputStream).toByteArray();
                    File file = getPdfTempFile(bytes);
                    // Rendering happens on the main thread. If the file cannot be opened,
                    // pdfToBitmap returns an empty list and no PNG files are created.
                    bitmaps = pdfToBitmap(file);
                    // Wraps the picked tree so createFile can add new documents inside it.
                    DocumentFile targetDocument = DocumentFile.fromTreeUri(this, treeUri);
                    for (int i = 0; i < bitmaps.size(); i++) {
                        DocumentFile newFile = targetDocument.createFile("image/png", i + ".png");
                        try {
                            // saveBitmap flushes and closes this stream, so each page opens and
                            // releases its own stream.
                            OutputStream out = getContentResolver().openOutputStream(newFile.getUri());
                            saveBitmap(bitmaps.get(i), out);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Same reset as the PDF path; AppState.selectedMessages is emptied only by the
                    // dialog's onDismiss below.
                    for (ChatMessage chatMessage : AppState.selectedMessages) {
                        chatMessage.setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    binding.ivAll.setImageDrawable(getDrawable(R.drawable.ic_cb_circle_old));
                    progressDialog.dismiss();
                    EventLogger.logEvent("export_sms_logs_show_success", "screen");
                    ExportSuccessDialog dialog = new ExportSuccessDialog(this, new ExportSuccessDialog.ExportSuccessListener() {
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
                            getRateApp(SmsLogDetailsActivity.this);
                        }

                        @Override
                        public void onDismiss() {
                            AppState.selectedMessages.clear();
                        }
                    });
                    dialog.show();
                });
            });
            // shutdown lets the already submitted task finish and then ends the worker thread; it
            // does not cancel the export.
            executor.shutdown();
        }
    }

    /**
     * Pairs with onResume: the receiver registered there is unregistered here and the field is set
     * to null, which makes onResume build a fresh receiver next time. The catch absorbs the
     * IllegalArgumentException that unregisterReceiver throws for a receiver that is not
     * registered.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mBroadcastReceiver != null) {
            try {
                unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBroadcastReceiver = null;
        }

    }

    /**
     * Opens the app's listing in the store app first; if no activity can handle that URI,
     * startActivity throws and the catch opens the same listing as a web page instead.
     */
    private void getRateApp(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.elmeria.smsprint"));
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.elmeria.smsprint"));
            context.startActivity(intent);
        }
    }

    /**
     * Writes the bitmap as PNG, then flushes and closes the stream, so the caller hands ownership
     * of the stream to this method. The quality value 100 is ignored for PNG, which is lossless.
     */
    public static void saveBitmap(Bitmap finalBitmap, OutputStream outputStream) throws IOException {
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        outputStream.flush();
        outputStream.close();
    }

    /**
     * Runs without the empty-selection check that the export and print buttons apply. The PDF is
     * written on a worker thread; the main-thread step resets the selection, stores the bytes in a
     * temporary file and offers that file through a share chooser. An IOException while writing is
     * logged and the step still runs with the bytes written so far.
     */
    private void share() {
        // Builds a fresh PDF from selectedMessages for sharing, separate from any earlier export buffer.
        outputStream = new ByteArrayOutputStream();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                PdfExporter.writeMessages(AppState.selectedMessages, AppState.selectedSmsThread, outputStream);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            handler.post(() -> {
                for (ChatMessage chatMessage : AppState.selectedMessages) {
                    chatMessage.setSelected(false);
                }
                // selectedMessages is cleared right after the PDF is written, so the selection is gone
                // before the share chooser appears.
                AppState.selectedMessages.clear();
                adapter.notifyDataSetChanged();
                binding.ivAll.setImageDrawable(getDrawable(R.drawable.ic_cb_circle_old));
                byte[] bytes = ((ByteArrayOutputStream) outputStream).toByteArray();
                File privateFile = getPdfTempFile(bytes);
                // The authority must match the FileProvider declared for the app, and the file
                // must lie in one of its configured paths; otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(this, "com.elmeria.smsprint.provider", privateFile);
                shareFile(uri);
            });
        });
        executor.shutdown();

    }

    /**
     * Sends one PDF through ACTION_SEND with an empty text and an empty chooser title.
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the content URI, which it could
     * not read otherwise.
     */
    private void shareFile(Uri pdfFileUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, pdfFileUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("application/pdf");
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    /**
     * Initial purchase receiver. onStop unregisters it and sets the field to null, and onResume
     * then creates an equivalent receiver, so whichever one is registered calls buySuccess for the
     * same action.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_SUCCESSFUL_PURCHASE")) {
                buySuccess();
            }
        }
    };

    /**
     * Shows a success toast and sets the VIP flag, after which the export and print buttons skip
     * every ad and subscription gate.
     */
    private void buySuccess() {
        Toast.makeText(SmsLogDetailsActivity.this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.preferences.setVipAccount(true);
    }

    private void print() {
        // Renders selectedMessages to a PDF in memory, writes it to a temp file, and hands the file path to
        // the system print service.
        outputStream = new ByteArrayOutputStream();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                PdfExporter.writeMessages(AppState.selectedMessages, AppState.selectedSmsThread, outputStream);
            } catch (IOException e) {
                // On a write failure the method stops after logging: no print job starts and the
                // selection stays as it was. On success the selection is emptied before the print
                // job is handed over.
                e.printStackTrace();
                return;
            }
            handler.post(() -> {
                for (ChatMessage chatMessage : AppState.selectedMessages) {
                    chatMessage.setSelected(false);
                }
                AppState.selectedMessages.clear();
                adapter.notifyDataSetChanged();
                binding.ivAll.setImageDrawable(getDrawable(R.drawable.ic_cb_circle_old));
                byte[] bytes = ((ByteArrayOutputStream) outputStream).toByteArray();
                File file = getPdfTempFile(bytes);
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                String jobName = "Document";
                // PdfPrintAdapter receives the document title and the temporary file path; the job
                // itself is named Document and uses default print attributes.
                PdfPrintAdapter pdfPrintAdapter = new PdfPrintAdapter(AppState.selectedSmsThread.getTitle(), file.getAbsolutePath());
                PrintAttributes.Builder builder = new PrintAttributes.Builder();
                printManager.print(jobName, pdfPrintAdapter, builder.build());
            });
        });
        executor.shutdown();
    }

    /**
     * Writes the bytes to a new PDF in the default temporary directory and returns that file. The
     * directory is taken from a throwaway temp file, which is then renamed to
     * System.currentTimeMillis() plus .pdf. If an IOException occurs before the new name is
     * chosen, the result is null; after that point the returned file may hold only part of the
     * bytes.
     */
    private File getPdfTempFile(byte[] bytes) {
        File privateFile = null;
        try {
            File file = File.createTempFile("temp", ".pdf", null);
            // Cuts the path at its last separator; for /dir/temp123.pdf the directory is /dir.
            String directory = file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf(File.separator));
            privateFile = new File(directory + File.separator + System.currentTimeMillis() + ".pdf");
            // If the rename does not happen, the FileOutputStream below still creates privateFile,
            // and the throwaway temp file stays in the directory.
            file.renameTo(privateFile);
            FileOutputStream outputStream = new FileOutputStream(privateFile);
            outputStream.write(bytes);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return privateFile;
    }

    // Renders every page of the PDF into a bitmap scaled to the screen density.
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {
        ArrayList<Bitmap> bitmapList = new ArrayList<>();
        // try-with-resources closes the renderer and its file descriptor, and each page is closed
        // before the next opens, which PdfRenderer requires because only one page may be open at a
        // time. Any exception ends the loop and returns the pages rendered so far.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))) {
            int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // PDF page sizes are in points of 1/72 inch. At 440 dpi a 612-point page becomes
                    // about 3740 px wide.
                    int width = (int) (getResources().getDisplayMetrics().densityDpi / 72f * page.getWidth());
                    int height = (int) (getResources().getDisplayMetrics().densityDpi / 72f * page.getHeight());
                    // ARGB_8888 takes four bytes per pixel; a 612 by 792 point page at 440 dpi
                    // becomes 3740 by 4840 pixels, about 72 MB per bitmap, and every page stays in
                    // the returned list at once.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmapList.add(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapList;
    }

    /**
     * Decides what a non-VIP user sees once free uses or reward prompts for export or print have
     * run out, keyed by the style string PageMultiDexApplication returns for functionName.
     * Subscription dialogs start a purchase through billingViewModel; closing them leads to a
     * rewarded ad only when the function case is new_hybrid, and the ad outcome then runs
     * showExportDialog for btn_export and print for any other name. A style matching no case does
     * nothing.
     */
    private void showSubscriptionStyle(String functionName) {
        PageMultiDexApplication.splashPageName = "sms_logs_show_page";
        switch (PageMultiDexApplication.getFunctionStyle(functionName)) {
            case "sub_notification_custom":
                PageMultiDexApplication.splashPageName = "sms_logs_show_page";
                // When the custom notification offer is no longer allowed, the free-trial splash
                // opens instead.
                if (!PageMultiDexApplication.preferences.isAllowToDisplayNotification()) {
                    startActivity(new Intent(this, SubSplashFreeTrialActivity.class));
                } else {

                    // A stored timestamp of 0 means the offer has not been shown yet: now is
                    // recorded as its start, and the full offer length is stored in
                    // AppState.lastUpdateTime as the time left.
                    if (PageMultiDexApplication.preferences.getTimestampNotification() == 0) {
                        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                        PageMultiDexApplication.preferences.setTimestampNotification(timestamp.getTime());
                        AppState.lastUpdateTime = getSubTimeOffer();
                        startActivity(new Intent(this, SubNotificationCustomActivity.class));
                    } else {

                        Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());
                        long lastTimestamp = PageMultiDexApplication.preferences.getTimestampNotification();
                        long subTimeOffer = getSubTimeOffer();
                        long subTime = currentTimestamp.getTime() - lastTimestamp;
                        // The offer stays open while the elapsed time is within its length. With a
                        // 2 hour offer of 7,200,000 ms first shown 30 minutes ago, subTime is
                        // 1,800,000 ms and the time left becomes 5,400,000 ms; after 3 hours the
                        // display flag is set to false and the free-trial splash opens.
                        if (subTime <= subTimeOffer) {
                            long lastUpdateTime = subTimeOffer - subTime;
                            AppState.lastUpdateTime = lastUpdateTime;
                            startActivity(new Intent(this, SubNotificationCustomActivity.class));
                        } else {
                            PageMultiDexApplication.preferences.setAllowToDisplayNotification(false);
                            startActivity(new Intent(this, SubSplashFreeTrialActivity.class));
                        }

                    }

                }
                break;
            // The yearly, weekly and monthly convert dialogs differ only in the SKU passed to
            // subscribeNow; their close handling is the same.
            case "sub_convert_yearly": {
                SubConvertYearlyDialog subConvertYearlyDialog = new SubConvertYearlyDialog(this, new SubConvertYearlyDialog.SubConvertYearlyListener() {
                    @Override
                    public void onSubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.yearlySaleOffSku);
                    }

                    @Override
                    public void onDismiss() {
                        // Closing without subscribing offers a rewarded ad only in the new_hybrid
                        // case; in every other case the dialog simply closes and nothing runs.
                        if (PageMultiDexApplication.getFunctionCase(functionName).equals("new_hybrid")) {
                            EventLogger.logRewardEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", functionName);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", functionName);
                                AdManager.getInstance().showRewardedAd(SmsLogDetailsActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", functionName);
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }

                                    // When no reward can be earned, the requested function still
                                    // runs.
                                    @Override
                                    public void onRewardUnavailable() {
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (functionName.equals("btn_export")) {
                                // No ad is loaded yet, so the matching countdown loads one and
                                // waits for it.
                                setCountDownLoadAdsExport();
                            } else {
                                setCountDownLoadAdsPrint();
                            }
                        }
                    }
                });
                subConvertYearlyDialog.show();
            }
            break;
            case "sub_convert_weekly": {
                SubConvertWeeklyDialog subConvertWeeklyDialog = new SubConvertWeeklyDialog(this, new SubConvertWeeklyDialog.SubConvertWeeklyListener() {
                    @Override
                    public void onSubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySaleOffSku);
                    }

                    @Override
                    public void onDismiss() {

                        if (PageMultiDexApplication.getFunctionCase(functionName).equals("new_hybrid")) {
                            EventLogger.logRewardEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", functionName);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", functionName);
                                AdManager.getInstance().showRewardedAd(SmsLogDetailsActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", functionName);
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }

                                    @Override
                                    public void onRewardUnavailable() {
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (functionName.equals("btn_export")) {
                                setCountDownLoadAdsExport();
                            } else {
                                setCountDownLoadAdsPrint();
                            }
                        }
                    }
                });
                subConvertWeeklyDialog.show();
            }
            break;
            case "sub_convert_monthly": {
                SubConvertMonthlyDialog subConvertMonthlyDialog = new SubConvertMonthlyDialog(this, new SubConvertMonthlyDialog.SubConvertMonthlyListener() {
                    @Override
                    public void onSubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.monthlySaleOffSku);
                    }

                    @Override
                    public void onDismiss() {
                        if (PageMultiDexApplication.getFunctionCase(functionName).equals("new_hybrid")) {
                            EventLogger.logRewardEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", functionName);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", functionName);
                                AdManager.getInstance().showRewardedAd(SmsLogDetailsActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", functionName);
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }

                                    @Override
                                    public void onRewardUnavailable() {
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (functionName.equals("btn_export")) {
                                setCountDownLoadAdsExport();
                            } else {
                                setCountDownLoadAdsPrint();
                            }
                        }
                    }
                });
                subConvertMonthlyDialog.show();
            }
            break;
            // The print and export offer dialogs each offer weekly, monthly and yearly offer SKUs;
            // closing them follows the same new_hybrid ad path as the convert dialogs.
            case "sub_offer_print": {
                SubOfferPrintDialog subOfferPrintDialog = new SubOfferPrintDialog(this, new SubOfferPrintDialog.SubOfferPrintListener() {
                    @Override
                    public void onWeeklySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySkuOffer);
                    }

                    @Override
                    public void onCloseRequested() {
                        if (PageMultiDexApplication.getFunctionCase(functionName).equals("new_hybrid")) {
                            EventLogger.logRewardEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", functionName);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", functionName);
                                AdManager.getInstance().showRewardedAd(SmsLogDetailsActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", functionName);
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }

                                    @Override
                                    public void onRewardUnavailable() {
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (functionName.equals("btn_export")) {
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
                });
                subOfferPrintDialog.show();
            }
            break;
            case "sub_offer_export": {
                SubOfferExportDialog subOfferExportDialog = new SubOfferExportDialog(this, new SubOfferExportDialog.SubOfferExportListener() {
                    @Override
                    public void onWeeklySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySkuOffer);
                    }

                    @Override
                    public void onCloseRequested() {
                        if (PageMultiDexApplication.getFunctionCase(functionName).equals("new_hybrid")) {
                            EventLogger.logRewardEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", functionName);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", functionName);
                                AdManager.getInstance().showRewardedAd(SmsLogDetailsActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", functionName);
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }

                                    @Override
                                    public void onRewardUnavailable() {
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (functionName.equals("btn_export")) {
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
                });

                subOfferExportDialog.show();
            }
            break;
            // The four splash cases open their full-screen subscription activities with
            // splashPageName set to this page.
            case "SUB_SPLASH_FREE_TRIAL_COMPARED": {
                PageMultiDexApplication.splashPageName = "sms_logs_show_page";
                startActivity(new Intent(SmsLogDetailsActivity.this, SubSplashFreeTrialActivity.class));
            }
            break;
            case "SUB_SPLASH_FREE_TRIAL_COMPARED_CHRISTMAS": {
                PageMultiDexApplication.splashPageName = "sms_logs_show_page";
                startActivity(new Intent(this, SubSplashFreeTrialChristmasActivity.class));
            }
            break;
            case "SUB_SPLASH_FREE_TRIAL_COMPARED_NEW_YEAR": {
                PageMultiDexApplication.splashPageName = "sms_logs_show_page";
                startActivity(new Intent(this, SubSplashFreeTrialNewYearActivity.class));
            }
            break;
            case "SUB_SPLASH_YEARLY_COMPARED": {
                PageMultiDexApplication.splashPageName = "sms_logs_show_page";
                startActivity(new Intent(this, SubSplashYearlyComparedActivity.class));
            }
            break;
            // This dialog lets the user ask for an ad directly, subscribe weekly or decline, and
            // each choice is logged separately for export and for print.
            case "sub_offer_limited_function": {
                LimitedFunctionDialog limitedFunctionDialog = new LimitedFunctionDialog(this, new LimitedFunctionDialog.LimitedFunctionListener() {
                    @Override
                    public void onWatchAd() {
                        if (functionName.equals("btn_export")) {
                            EventLogger.logSimpleEvent("sp_click_watch_ad_limied_function_export");
                        } else {
                            EventLogger.logSimpleEvent("sp_click_watch_ad_limied_function_print");
                        }
                        EventLogger.logRewardEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", functionName);
                        if (AdManager.getInstance().isRewardedReady()) {
                            EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", functionName);
                            AdManager.getInstance().showRewardedAd(SmsLogDetailsActivity.this, new AdManager.RewardCallback() {
                                @Override
                                public void onRewardEarned(RewardItem reward) {
                                    EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", functionName);
                                    if (functionName.equals("btn_export")) {
                                        showExportDialog();
                                    } else {
                                        print();
                                    }
                                }

                                // Here an unavailable reward runs nothing, while the decline path
                                // below runs the function in that case as well.
                                @Override
                                public void onRewardUnavailable() {

                                }
                            });
                        } else if (functionName.equals("btn_export")) {
                            setCountDownLoadAdsExport();
                        } else {
                            setCountDownLoadAdsPrint();
                        }
                    }

                    @Override
                    public void onSubscribeRequested() {
                        if (functionName.equals("btn_export")) {
                            EventLogger.logSimpleEvent("sp_click_subcribe_now_limied_function_export");
                        } else {
                            EventLogger.logSimpleEvent("sp_click_subcribe_now_limied_function_print");
                        }
                        // Subscribing from this dialog always uses the weekly offer SKU, whichever
                        // function was blocked.
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySkuOffer);

                    }

                    @Override
                    public void onDismiss() {
                        if (functionName.equals("btn_export")) {
                            EventLogger.logSimpleEvent("sp_click_no_thank_limied_function_export");
                        } else {
                            EventLogger.logSimpleEvent("sp_click_no_thank_limied_function_print");
                        }
                        if (PageMultiDexApplication.getFunctionCase(functionName).equals("new_hybrid")) {

                            EventLogger.logRewardEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", functionName);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", functionName);
                                AdManager.getInstance().showRewardedAd(SmsLogDetailsActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", functionName);
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }

                                    @Override
                                    public void onRewardUnavailable() {
                                        if (functionName.equals("btn_export")) {
                                            showExportDialog();
                                        } else {
                                            print();
                                        }
                                    }
                                });
                            } else if (functionName.equals("btn_export")) {
                                setCountDownLoadAdsExport();
                            } else {
                                setCountDownLoadAdsPrint();
                            }
                        }
                    }

                });
                limitedFunctionDialog.show();
            }
            break;
        }
    }

    /**
     * Shows ExportDialog as a fragment tagged dialog; onExport, this activity's ExportListener
     * method, is where a chosen export format is handled.
     */
    private void showExportDialog() {
        EventLogger.logEvent("export_sms_logs_show_page", "screen");
        ExportDialog exportDialog = new ExportDialog(this);
        exportDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Asks the user to watch an ad before printing. Accepting shows the ad at once if one is
     * loaded and otherwise waits for one; print runs only when the reward is earned.
     */
    private void showRewardPrintDialog() {
        EventLogger.logRewardEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", "btn_print");
        RewardPrintDialog printDialog = new RewardPrintDialog(this, () -> {
            if (AdManager.getInstance().isRewardedReady()) {
                EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", "btn_print");
                AdManager.getInstance().showRewardedAd(this, new AdManager.RewardCallback() {
                    @Override
                    public void onRewardEarned(RewardItem reward) {
                        EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", "btn_print");
                        print();
                    }

                    @Override
                    public void onRewardUnavailable() {
                    }

                });
            } else {
                setCountDownLoadAdsPrint();
            }
        });
        printDialog.show();

    }

    /**
     * Export counterpart of showRewardPrintDialog; an earned reward opens the format dialog
     * instead of printing.
     */
    private void showRewardExportDialog() {
        EventLogger.logRewardEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", "btn_export");
        RewardExportDialog exportDialog = new RewardExportDialog(this, () -> {
            if (AdManager.getInstance().isRewardedReady()) {
                EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", "btn_export");
                AdManager.getInstance().showRewardedAd(this, new AdManager.RewardCallback() {
                    @Override
                    public void onRewardEarned(RewardItem reward) {
                        EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", "btn_export");
                        showExportDialog();
                    }

                    @Override
                    public void onRewardUnavailable() {

                    }
                });
            } else {
                setCountDownLoadAdsExport();
            }
        });
        exportDialog.show();
    }


    /**
     * Shows a blocking progress dialog, starts loading a rewarded ad and then checks about once
     * per second for up to 20 seconds. As soon as an ad is ready, the dialog is hidden, the ad is
     * shown and the timer cancelled; if none is ready within 20 seconds, onFinish only hides the
     * dialog and nothing is printed.
     */
    private void setCountDownLoadAdsPrint() {
        showProgressDialog("Loading ads, please wait...");
        AdManager.getInstance().loadRewardedAd(this);
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (AdManager.getInstance().isRewardedReady()) {
                    EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", "btn_print");
                    hideProgressDialog();
                    AdManager.getInstance().showRewardedAd(SmsLogDetailsActivity.this, new AdManager.RewardCallback() {
                        @Override
                        public void onRewardEarned(RewardItem reward) {
                            EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", "btn_print");
                            print();
                        }

                        @Override
                        public void onRewardUnavailable() {

                        }
                    });
                    // cancel stops further ticks, so the ad is shown only once and onFinish does
                    // not run.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
            }
        };
        countDownTimer.start();
    }

    /**
     * Same waiting loop as setCountDownLoadAdsPrint, but an earned reward opens the export format
     * dialog.
     */
    private void setCountDownLoadAdsExport() {
        showProgressDialog("Loading ads, please wait...");
        // Loads with the application context, whereas the print variant passes this activity.
        AdManager.getInstance().loadRewardedAd(PageMultiDexApplication.appContext);
        countDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (AdManager.getInstance().isRewardedReady()) {
                    hideProgressDialog();
                    EventLogger.logRewardEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", "btn_export");
                    AdManager.getInstance().showRewardedAd(SmsLogDetailsActivity.this, new AdManager.RewardCallback() {
                        @Override
                        public void onRewardEarned(RewardItem reward) {
                            EventLogger.logRewardEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", "btn_export");
                            showExportDialog();
                        }

                        @Override
                        public void onRewardUnavailable() {

                        }
                    });
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
            }
        };
        countDownTimer.start();
    }

    /**
     * The dialog is built only once, so the message of the first call is also shown on every later
     * call; the user cannot cancel it.
     */
    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(message);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is not currently showing.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Gates export and print. Both need at least one message in AppState.selectedMessages, and VIP
     * accounts then go straight through. Other accounts follow the function case: only_reward asks
     * for an ad, use_function grants a number of free uses, and hybrid grants a number of reward
     * prompts before falling back to showSubscriptionStyle. A case matching none of these ends the
     * press after logging.
     */
    private void clickButton() {
        binding.btnExport.setOnRippleCompleteListener(view -> {
            // Export and print both require at least one selected message in selectedMessages.
            if (AppState.selectedMessages.size() == 0) {
                Toast.makeText(this, "You must select at least 1 message", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("ZZZ", "App.getSubscriptionFunctionCase(Constants.BTN_EXPORT): " + PageMultiDexApplication.getFunctionCase("btn_export"));
                EventLogger.logButtonEvent("sms_logs_show_page", "screen", "btn_export");
                if (PageMultiDexApplication.preferences.isVipAccount()) {
                    showExportDialog();
                } else {
                    if (PageMultiDexApplication.getFunctionCase("btn_export").equals("only_reward")) {
                        showRewardExportDialog();
                        return;
                    }
                    if (PageMultiDexApplication.getFunctionCase("btn_export").equals("use_function")) {
                        // Free uses are counted in preferences. With a trial number of 3, presses
                        // at counts 0, 1 and 2 export and raise the count, and the fourth press,
                        // at count 3, goes to the subscription style.
                        if (PageMultiDexApplication.preferences.getNumberFreeUseFunctionExport() < PageMultiDexApplication.getTrialNumber("btn_export")) {
                            PageMultiDexApplication.preferences.setNumberFreeUseFunctionExport(PageMultiDexApplication.preferences.getNumberFreeUseFunctionExport() + 1);
                            showExportDialog();
                        } else {
                            showSubscriptionStyle("btn_export");
                        }
                    }

                    if (PageMultiDexApplication.getFunctionCase("btn_export").equals("hybrid")) {

                        // Export and print read and raise the same getNumberShowReward counter, so
                        // reward prompts from either button count against each button's own limit.
                        if (PageMultiDexApplication.preferences.getNumberShowReward() < PageMultiDexApplication.getHybridRewardNumber("btn_export")) {
                            PageMultiDexApplication.preferences.setNumberShowReward(PageMultiDexApplication.preferences.getNumberShowReward() + 1);
                            showRewardExportDialog();
                        } else {
                            showSubscriptionStyle("btn_export");
                        }
                    }
                }

            }
        });
        // Mirrors the export gate, except that passing it prints at once and print keeps its own
        // free-use counter.
        binding.btnPrint.setOnRippleCompleteListener(view -> {
            if (AppState.selectedMessages.size() == 0) {
                Toast.makeText(this, "You must select at least 1 message", Toast.LENGTH_SHORT).show();
            } else {
                EventLogger.logButtonEvent("sms_logs_show_page", "screen", "btn_print");
                if (PageMultiDexApplication.preferences.isVipAccount()) {
                    print();
                } else {
                    if (PageMultiDexApplication.getFunctionCase("btn_print").equals("only_reward")) {
                        showRewardPrintDialog();
                        return;
                    }
                    if (PageMultiDexApplication.getFunctionCase("btn_print").equals("use_function")) {
                        if (PageMultiDexApplication.preferences.getNumberFreeUseFunctionPrint() < PageMultiDexApplication.getTrialNumber("btn_print")) {
                            PageMultiDexApplication.preferences.setNumberFreeUseFunctionPrint(PageMultiDexApplication.preferences.getNumberFreeUseFunctionPrint() + 1);
                            print();
                        } else {
                            showSubscriptionStyle("btn_print");
                        }
                    }

                    if (PageMultiDexApplication.getFunctionCase("btn_print").equals("hybrid")) {
                        if (PageMultiDexApplication.preferences.getNumberShowReward() < PageMultiDexApplication.getHybridRewardNumber("btn_print")) {
                            PageMultiDexApplication.preferences.setNumberShowReward(PageMultiDexApplication.preferences.getNumberShowReward() + 1);
                            showRewardPrintDialog();
                        } else {
                            showSubscriptionStyle("btn_print");
                        }
                    }
                }

            }
        });
        // Share has no gate and no selection check.
        binding.btnShare.setOnRippleCompleteListener(view -> {
            EventLogger.logButtonEvent("sms_logs_show_page", "screen", "btn_share");
            share();

        });
    }

    /**
     * Reapplies the document's font, text colour and content colour each time the screen returns
     * to the foreground, then registers the purchase receiver, building a new one first if onStop
     * has set the field to null.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A document without a font name asks for roboto, which matches no table entry, so
        // getTypeFace falls back to roboto regular.
        if (AppState.selectedSmsThread.getFontName() == null) {
            adapter.setFont(getTypeFace("roboto"));
        } else {
            adapter.setFont(getTypeFace(AppState.selectedSmsThread.getFontName()));
        }
        adapter.setColor(AppState.selectedSmsThread.getTextColor());
        adapter.setContentColor(AppState.selectedSmsThread.getContentColor());
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action.equals("ACTION_SUCCESSFUL_PURCHASE")) {
                        buySuccess();
                    }
                }
            };
        }
        IntentFilter in = new IntentFilter();
        in.addAction("ACTION_SUCCESSFUL_PURCHASE");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(mBroadcastReceiver, in, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * App-open behaviour is switched off whenever this screen starts and switched back on only in
     * onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        PageMultiDexApplication.setAppOpenEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops a pending ad wait so its ticks do not show an ad for a destroyed activity.
            countDownTimer.cancel();
        }
        PageMultiDexApplication.setAppOpenEnabled(true);
        // Leaving this screen for good also marks the first launch as done.
        PageMultiDexApplication.preferences.setFirstTimeLaunch(false);
    }

    public void hideSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // caught and logged, and the keyboard stays as it was.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    // Converts the remote "hh:mm:ss" offer duration into milliseconds.
    private long getSubTimeOffer() {
        // Reads BIG_SUB_TIME_OFFER from Firebase Remote Config. Example: 00:45:07 gives 45 times
        // 60,000 plus 7 times 1,000, which is 2,707,000 ms. Hours and minutes must sit in fixed
        // two-digit positions, while substring(6) takes everything after the second colon. A
        // string shorter than six characters makes substring throw, and a non-digit in a field
        // makes parseLong throw NumberFormatException.
        String timeStr = FirebaseRemoteConfig.getInstance().getString("BIG_SUB_TIME_OFFER");
        String _hh = timeStr.substring(0, 2);
        String _mm = timeStr.substring(3, 5);
        String _ss = timeStr.substring(6);
        long _ms = Long.parseLong(_hh) * 60 * 60 * 1000 + Long.parseLong(_mm) * 60 * 1000 + Long.parseLong(_ss) * 1000;
        return _ms;
    }
}
