/*
 * Backs up AppState's call logs and SMS as JSON temp files and restores the newest backups into
 * the call log and SMS providers. A backup press passes a VIP, trial, rewarded-ad or paywall gate,
 * then BackupFileTask writes the selected lists and upLoadFile hands each file to the helper. A
 * restore press takes the newest file id per name prefix, parses the temp file after the helper's
 * task succeeds, and inserts the rows not already present on a background executor. The static
 * type field steers both flows. SMS rows are inserted only while this app is the default SMS app.
 */
package com.elmeria.smsprint.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ammarptn.gdriverest.a_2;
import com.andexert.library.RippleView;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.ActivityBackupCompletedBinding;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import ads.AdManager;
import ads.EventLogger;
import app.data.AppState;
import app.data.UriConstants;
import app.dialog.BackupRestoreFailedDialog;
import app.dialog.LimitedFunctionDialog;
import app.dialog.RestoreSuccessDialog;
import app.dialog.RestoreSuggestionDialog;
import app.dialog.RewardPromptDialog;
import app.dialog.SubConvertMonthlyDialog;
import app.dialog.SubConvertWeeklyDialog;
import app.dialog.SubConvertYearlyDialog;
import app.dialog.SubOfferExportDialog;
import app.drive.DriveFileInfo;
import app.model.CallInfoModel;
import app.model.ChatMessage;
import com.google.gson.reflect.TypeToken;
import app.util.AppUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackupRestoreActivity extends AppCompatActivity {

    public static final String TAG = "backup_restore";

    /**
     * In this class the three codes are only compared for equality with type and passed on to
     * RestoreSuccessDialog, so what matters here is that they are distinct.
     */
    public static final int CALL_CASE = 252; // 0b11111100
    public static final int SMS_CASE = 28189;
    public static final int ALL = 9874; // 0b10011010010010
    /**
     * Static, so it is shared by every instance of this activity. It is set from the switches by
     * downloadRestoreFileHandle and uploadBackupFileHandle and read later by asynchronous
     * callbacks such as upLoadFile's success listener, so a new press before a callback fires
     * changes what that callback sees.
     */
    public static int type;
    public ActivityBackupCompletedBinding binding;

    /**
     * Copied from SetupActivity's static field in onCreate and not reassigned here; both the
     * restore button and startBackup check it for null, show an error toast and leave the screen.
     */
    public a_2 mDriveServiceHelper;

    /**
     * Replaced by queryFileGoogleDriveToRestore for each restore and set to null in onDestroy,
     * which is why the download callbacks and SmsFileDownloadListener check it before dismissing.
     */
    public ProgressDialog dialogLoading;
    /**
     * Set to null by uploadBackupFileHandle before each backup so upLoadFile shows one success
     * dialog per backup; the restore paths overwrite it with a new dialog each time.
     */
    public RestoreSuccessDialog dialogSuccessfully;
    /**
     * Built on the first upload failure and reused afterwards, so its retry listener is the one
     * created then.
     */
    public BackupRestoreFailedDialog dialogFailed;
    /**
     * Polls for a rewarded ad in setCountDownLoadAdsBackup; cancelled in onDestroy so no further
     * tick tries to show an ad.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created lazily by showProgressDialog and kept for the activity's life; hideProgressDialog
     * only dismisses it.
     */
    private ProgressDialog mProgressDialog;
    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private SubscriptionStatusViewModel subscriptionViewModel;
    /**
     * Registered on every resume and unregistered in onStop, so a purchase made from this
     * screen's paywall reaches buySuccess.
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
     * Written from the restore executors' threads and reset to 0 at the start of each restore
     * action; the posted progress steps use their own copy instead.
     */
    public int count = 0;
    /**
     * Set by SmsFileDownloadListener when both backup files were fetched; restoreCallLogAction
     * reads it after the call inserts to chain the SMS restore, then clears it.
     */
    public boolean isDownloadAndRestore = false;
    /**
     * Filled once by getListDataToBackup and serialized by BackupFileTask; their sizes become the
     * last-backup counts saved in upLoadFile.
     */
    public List<CallInfoModel> callLogBackupList = new ArrayList<>();
    public List<ChatMessage> smsLogBackupList = new ArrayList<>();

    /**
     * Parsed contents of the downloaded backup files, cleared before each parse; their sizes are
     * shown in the restore success dialog.
     */
    public List<CallInfoModel> callLogRestoreList = new ArrayList<>();
    public List<ChatMessage> smsLogRestoreList = new ArrayList<>();
    /**
     * Insertable rows rebuilt from the restore lists by restoreCallData and restoreSmsData; the
     * restore actions iterate these rows, not the model lists.
     */
    public List<ContentValues> mListCall = new ArrayList<>();
    public List<ContentValues> mListSms = new ArrayList<>();
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity is started. RESULT_OK from the role or change-default request means SMS
     * writes are now allowed, so the SMS restore starts with the rows already in mListSms; any
     * other result only logs, and no SMS is written.
     */
    private ActivityResultLauncher<Intent> changeDefaultSmsAppLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Xử lý khi người dùng chấp nhận
                        restoreSmsAction();
                    } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                        // Xử lý khi người dùng từ chối
                        Log.d(TAG, "RESULT_cancel: ");
                    }
                }
            }
    );

    /**
     * Wires the three buttons, then loads the backup lists from AppState, shows the last-backup
     * summary and starts billing. getListDataToBackup runs only here, so the backup lists reflect
     * AppState as it was when the screen was created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBackupCompletedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mDriveServiceHelper = SetupActivity.mDriveServiceHelper;
        // Created up front so upLoadFile can set a message on it even when no restore has replaced
        // it yet.
        dialogLoading = new ProgressDialog(this);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.btnRestore.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                EventLogger.logClick("backup_restore_page", "screen", "btn_restore");
                // Checked here so downloadRestoreFileHandle and the query that follows can use the
                // helper without another check.
                if (mDriveServiceHelper == null) {
                    Toast.makeText(BackupRestoreActivity.this, "Error !! Please try again", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                    return;
                }

                downloadRestoreFileHandle();

            }
        });

        binding.btnBackup.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                EventLogger.logClick("backup_restore_page", "screen", "btn_backup");
                // VIP accounts back up at once. Otherwise the mode string from getFunctionCase
                // picks one of three paths, and any other value leaves the press without effect.
                // Example for use_function with a trial number of 3: presses with the stored
                // counter at 0, 1 and 2 raise it and back up, and every later press goes to
                // showSubscriptionStyle.
                if (PageMultiDexApplication.preferences.isVipAccount()) {
                    startBackup();
                } else {
                    // No Vip Account condition:
                    if (PageMultiDexApplication.getFunctionCase("btn_backup").equals("only_reward")) {
                        // Only Reward:
                        showRewardBackupDialog();
                    } else if (PageMultiDexApplication.getFunctionCase("btn_backup").equals("use_function")) {
                        // Trial use function:
                        if (PageMultiDexApplication.preferences.getNumberFreeUseBackup() < PageMultiDexApplication.getTrialNumber("btn_backup")) {
                            // Use function time < Trial number = Start up can use app:
                            PageMultiDexApplication.preferences.setNumberFreeUseBackup(PageMultiDexApplication.preferences.getNumberFreeUseBackup() + 1);
                            startBackup();
                        } else {
                            // Use function time > Trial number = Show subscription style view:
                            showSubscriptionStyle("btn_backup");
                        }
                    } else if (PageMultiDexApplication.getFunctionCase("btn_backup").equals("hybrid")) {
                        // Limit click event:
                        if (PageMultiDexApplication.preferences.getNumberShowRewardBackup() < PageMultiDexApplication.getHybridRewardNumber("btn_backup")) {
                            // Handle prompt reward
                            PageMultiDexApplication.preferences.setNumberShowRewardBackup(PageMultiDexApplication.preferences.getNumberShowRewardBackup() + 1);
                            showRewardBackupDialog();
                        } else {
                            // Show subscription style
                            showSubscriptionStyle("btn_backup");
                        }
                    }
                }

            }
        });

        binding.btnSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's callback opens the messages app via the launch intent from
                // AppUtils.getLaunchIntent.
                new RestoreSuggestionDialog(BackupRestoreActivity.this, () -> openMessagesApp()).show();
            }

            private void openMessagesApp() {
                Intent i = AppUtils.getLaunchIntent("com.google.android.apps.messaging");
                startActivity(i);
            }
        });

        getListDataToBackup();
        backupDisplayHandle();
        initBilling();

    }

    /**
     * Formats the stored last-backup time in milliseconds with the device's default time zone,
     * using a new SimpleDateFormat per call. upLoadFile calls it again after each successful
     * upload so date, time and counts refresh on screen.
     */
    private void backupDisplayHandle() {
        Long tsLong = PageMultiDexApplication.preferences.getLastTimeBackup();
        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(tsLong);
        String timeString = new SimpleDateFormat("HH:mm:ss").format(tsLong);

        binding.tvDate.setText(dateString);
        binding.tvTime.setText(timeString);

        // The counts are turned into strings first because TextView.setText with an int argument
        // treats it as a string resource id.
        binding.tvSmsCount.setText(PageMultiDexApplication.preferences.getLastTotalSmsBackup() + "");
        binding.tvCallCount.setText(PageMultiDexApplication.preferences.getLastTotalCallBackup() + "");

    }

    /**
     * Marks the account as VIP in preferences, so the next backup press skips the gate; it does
     * not start a backup itself.
     */
    private void buySuccess() {
        Toast.makeText(this, getResources().getString(R.string.subscriptions_purchased), Toast.LENGTH_SHORT).show();
        PageMultiDexApplication.preferences.setVipAccount(true);
    }

    /**
     * On Android 10 and later the SMS role is requested through RoleManager; earlier versions use
     * the change-default intent. The package-name extra is put on whichever intent was built, and
     * the answer arrives in changeDefaultSmsAppLauncher's callback. If no activity handles the
     * intent, the failure is only logged and no SMS restore runs.
     */
    private void changeDefaultSmsApp() {


        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) getSystemService(Context.ROLE_SERVICE);
            intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
        } else {
            intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
        }

        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());

        Log.d(TAG, "onClick: " + getPackageName());

        try {
            changeDefaultSmsAppLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "Could not change default SMS app: " + e.getMessage());
        }
    }

    /**
     * Returns true when the SMS provider already holds a message with the same body, a matching
     * date and a matching address; restoreSmsAction skips such rows. The date may match exactly or
     * in its truncated form, and addresses are compared raw and normalized, four combinations in
     * all.
     */
    private boolean checkDuplicateSmsExists(Context context, @NonNull ContentValues smsItem) {

        String number = smsItem.getAsString("address");
        String date = smsItem.getAsString("date");
        // Also match the date rounded down to whole seconds
        String date_col = date;
        // Example: date "1234567890123" gives date_col "1234567890000", so a stored row with
        // either value matches. Null dates and values of 10 characters or fewer are used
        // unchanged.
        if ((date != null) && (date.length() > 10)) date_col = date.substring(0, 10) + "000";

        String body = smsItem.getAsString("body");
        // A missing body is searched as an empty string, and the selection then also accepts rows
        // whose body is NULL.
        if (TextUtils.isEmpty(body)) body = "";

        String numberWithCountryCode = AppUtils.normalizeNumber(number);

        Cursor cursor = null;

        try {

            cursor = context.getContentResolver().query(UriConstants.smsUri, new String[]{"address"}, "(date = ? OR date = ?) AND (body = ? " + ((body.equals("")) ? " OR body IS NULL " : "") + ")", new String[]{date, date_col, body}, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String num = cursor.getString(0);
                    // A matching row without an address ends the search with false, even if a
                    // later row would match.
                    if (TextUtils.isEmpty(num)) {
                        return false;
                    }

                    String formatedNum = AppUtils.normalizeNumber(num);
                    if (num.equals(number) || num.equals(numberWithCountryCode) || formatedNum.equals(number) || formatedNum.equals(numberWithCountryCode)) {
                        return true;

                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Reads the whole file as a JSON array of CallInfoModel with Gson; an IOException is logged
     * and null returned. Package-private so SmsFileDownloadListener can call it.
     */
    List<CallInfoModel> convertCallLogFileToListPojo(File data) {
        List<CallInfoModel> models = null;
        try (JsonReader reader = new JsonReader(new FileReader(data))) {
            // The anonymous subclass keeps the element type List<CallInfoModel> at runtime, so
            // Gson builds CallInfoModel objects rather than generic maps.
            Type type = new TypeToken<List<CallInfoModel>>() {
            }.getType();
            models = new Gson().fromJson(reader, type);
            Log.d(TAG, "restoreCallLogFile: " + models.size());
        } catch (IOException e) {
            Log.d(TAG, "ERROR_convertCallLogFileToListPojo: " + e.getMessage());
        }
        return models;
    }

    /**
     * Same as the call version for ChatMessage, but an IllegalArgumentException is also caught,
     * logged and turned into a null result.
     */
    List<ChatMessage> convertSmsLogFileToListPojo(File data) {
        List<ChatMessage> models = null;

        try (JsonReader reader = new JsonReader(new FileReader(data))) {
            Type type = new TypeToken<List<ChatMessage>>() {
            }.getType();
            models = new Gson().fromJson(reader, type);
            Log.d(TAG, "restoreCallLogFile: " + models.size());
        } catch (IOException e) {
            Log.d(TAG, "ERROR_FileNotFoundException: " + e.getMessage());
        } catch (IllegalArgumentException eI) {
            Log.d(TAG, "ERROR_IllegalArgumentException: " + eI.getMessage());
        }

        return models;
    }

    /**
     * Used when both kinds are restored: the call file is requested first, and only
     * CallFileDownloadListener's success requests the SMS file, so parsing and restoring start
     * after both are on disk. createTempFile gives each file a distinct name even with the same
     * prefix and millisecond. If a temp file cannot be created, the stack trace is printed and
     * nothing is requested.
     */
    private void download2File(String callFileId, String smsFileId) {
        try {
            File callFile = File.createTempFile(
                    ("sms" + System.currentTimeMillis()), /* prefix */
                    ".json" /* suffix */);

            File smsFile = File.createTempFile(
                    ("sms" + System.currentTimeMillis()), /* prefix */
                    ".json" /* suffix */);

            mDriveServiceHelper.c(callFile, callFileId)
                    .addOnSuccessListener(new CallFileDownloadListener(this, callFile, smsFile, smsFileId))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.d(TAG, "onFailure:downloadFile " + e.getMessage());
                            Toast.makeText(BackupRestoreActivity.this, "Cannot download file from google drive!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores calls alone: on success the list is replaced by the parsed file, turned into rows,
     * the loading dialog is dismissed and the insert starts. isDownloadAndRestore is not set on
     * this path, so no SMS step follows the calls.
     */
    private void downloadCallLogFileFromGoogleDrive(String callFileId) {

        try {
            File tempFile = File.createTempFile(
                    ("call" + System.currentTimeMillis()), /* prefix */
                    ".json" /* suffix */);
            mDriveServiceHelper.c(tempFile, callFileId)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            Log.d(TAG, "onSuccess:downloadFile " + tempFile.length());
                            // Cleared before adding so records from an earlier restore on this
                            // screen do not remain.
                            callLogRestoreList.clear();
                            callLogRestoreList.addAll(convertCallLogFileToListPojo(tempFile));
                            restoreCallData();
                            if (dialogLoading != null) {
                                if (dialogLoading.isShowing()) {
                                    dialogLoading.dismiss();
                                }
                            }

                            restoreCallLogAction();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.d(TAG, "onFailure:downloadFile " + e.getMessage());
                            Toast.makeText(BackupRestoreActivity.this, "Cannot download file from google drive!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps the switches to type: calls only, SMS only or both. With neither checked it toasts and
     * returns, leaving type unchanged. The chosen value is passed to the query and also stays in
     * the static field for later callbacks.
     */
    private void downloadRestoreFileHandle() {

        if (!binding.switchCallLog.isChecked() && !binding.switchSms.isChecked()) {
            Toast.makeText(BackupRestoreActivity.this, "Choose at least 1 format pls", Toast.LENGTH_SHORT).show();
        } else {

            if (binding.switchCallLog.isChecked() && !binding.switchSms.isChecked()) {
                type = CALL_CASE;

            } else if (!binding.switchCallLog.isChecked() && binding.switchSms.isChecked()) {
                type = SMS_CASE;

            } else if (binding.switchCallLog.isChecked() && binding.switchSms.isChecked()) {
                type = ALL;


            }

            queryFileGoogleDriveToRestore(type);

        }

    }

    /**
     * Restores SMS alone: rows are built first, then insertion starts at once if this app is
     * already the default SMS app; otherwise the role request is launched and the launcher's
     * callback starts it with the rows prepared here.
     */
    private void downloadSmsLogFileFromGoogleDrive(String smsFileId) {

        try {
            File tempFile = File.createTempFile(
                    ("sms" + System.currentTimeMillis()), /* prefix */
                    ".json" /* suffix */);

            mDriveServiceHelper.c(tempFile, smsFileId)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            Log.d(TAG, "onSuccess:downloadFile " + tempFile.length());
                            smsLogRestoreList.clear();
                            smsLogRestoreList.addAll(convertSmsLogFileToListPojo(tempFile));
                            restoreSmsData();

                            if (dialogLoading != null) {
                                if (dialogLoading.isShowing()) {
                                    dialogLoading.dismiss();
                                }
                            }

                            if (Telephony.Sms.getDefaultSmsPackage(BackupRestoreActivity.this)
                                    .equals(getPackageName())) {
                                restoreSmsAction();
                            } else {
                                changeDefaultSmsApp();
                                Log.d(TAG, "Not default sms app: ");
                            }


                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.d(TAG, "onFailure:downloadFile " + e.getMessage());
                            Toast.makeText(BackupRestoreActivity.this, "Cannot download file from google drive!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the _id of the first call-log row with the same number, date and type, or -1 when
     * none matches, the cursor is null or the query throws. restoreCallLogAction treats any value
     * of 0 or more as an existing entry and skips the insert.
     */
    private long getCallLogsRecordId(Context context, @NonNull ContentValues contentValues) {
        Cursor cursor = null;
        try {
            String[] selectionArguments = {contentValues.getAsString("number"), contentValues.getAsString("date"), contentValues.getAsString("type")};
            cursor = context.getContentResolver().query(UriConstants.callLogUri, new String[]{"_id"}, "number = ? AND date = ? AND type = ?", selectionArguments, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                cursor.moveToNext();
                long result = cursor.getLong(0);
                cursor.close();
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return -1;
    }

    /**
     * Clears the lists first, so repeated calls do not duplicate entries. The records are
     * flattened from every call log and SMS thread in AppState.
     */
    private void getListDataToBackup() {
        callLogBackupList.clear();
        smsLogBackupList.clear();

        for (int i = 0; i < AppState.callLogs.size(); i++) {
            callLogBackupList.addAll(AppState.callLogs.get(i).getCallLogs());
            Log.d("uhcuacba", "callLogList: " + AppState.callLogs.get(i).getCallLogs().size());

        }

        for (int i = 0; i < AppState.smsThreads.size(); i++) {
            smsLogBackupList.addAll(AppState.smsThreads.get(i).getMessages());
            Log.d("uhcuacba", "smsList: " + AppState.smsThreads.get(i).getMessages().size());

        }

    }

    /**
     * Reads an HH:MM:SS string from Firebase Remote Config and converts it to milliseconds by
     * fixed positions: characters 0-1 are hours, 3-4 minutes and 6 onward seconds, so separators
     * are not checked. Example: "01:30:15" gives 3,600,000 + 1,800,000 + 15,000 = 5,415,000 ms. A
     * string shorter than six characters throws StringIndexOutOfBoundsException, and non-digits
     * throw NumberFormatException.
     */
    private long getSubTimeOffer() {
        String time = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("BIG_SUB_TIME_OFFER");

        // Parse the time string
        String hoursStr = time.substring(0, 2);
        String minutesStr = time.substring(3, 5);
        String secondsStr = time.substring(6);

        // Convert hours, minutes, and seconds to milliseconds
        long hours = Long.parseLong(hoursStr) * 60 * 60 * 1000; // hours to milliseconds
        long minutes = Long.parseLong(minutesStr) * 60 * 1000;   // minutes to milliseconds
        long seconds = Long.parseLong(secondsStr) * 1000;

        // Calculate the total time in milliseconds
        return hours + minutes + seconds;
    }

    /**
     * Attaches the shared billing client to this activity's lifecycle, then links two streams: buy
     * events from BillingViewModel launch the billing flow on this activity, and purchase updates
     * are handed to registerPurchases. ViewModelProviders.of(this) scopes both view models to this
     * activity, so they survive configuration changes.
     */
    private void initBilling() {
        billingClientLifecycle = ((PageMultiDexApplication) getApplication()).getBillingLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);

        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionStatusViewModel.class);

        // Subscribe the view model to the purchase event. This triggers the changes to launch the
        // billing flow.
        billingViewModel.buyEvent.observe(this, new Observer<BillingFlowParams>() {
            @Override
            public void onChanged(BillingFlowParams billingFlowParams) {
                if (billingFlowParams != null) {
                    PageMultiDexApplication.incrementSkuCount();
                    billingClientLifecycle.launchBillingFlow(BackupRestoreActivity.this, billingFlowParams);
                }
            }
        });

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
     * Shows a new loading dialog, then asks the helper's d task for a DriveFileInfo list. The list
     * is sorted newest first and split by name prefix, so index 0 of each id list is the most
     * recent call or SMS backup. The dialog is dismissed here only when nothing is found or the
     * task fails; otherwise the download callbacks dismiss it.
     */
    private void queryFileGoogleDriveToRestore(int type) {
        dialogLoading = new ProgressDialog(BackupRestoreActivity.this);
        dialogLoading.setMessage("Downloading file from google drive...");
        dialogLoading.show();

        mDriveServiceHelper.d(null)
                .addOnSuccessListener(new OnSuccessListener<List<DriveFileInfo>>() {
                    // Arguments are swapped in Long.compare to sort in descending order: a file
                    // modified at 9 sorts before one modified at 5.
                    public int compareByDateDesc(DriveFileInfo a, DriveFileInfo b) {
                        return Long.compare(b.getModifiedTime().getValue(), a.getModifiedTime().getValue());
                    }

                    @Override
                    public void onSuccess(List<DriveFileInfo> list) {

                        Log.d(TAG, "checkHasGoogleDrive: " + list.size());
                        List<String> callLogFileId = new ArrayList<>();
                        List<String> smsLogFileId = new ArrayList<>();

                        // sort by datetime desc
                        Collections.sort(list, (a1, b) -> compareByDateDesc(a1, b));

                        for (int i = 0; i < list.size(); i++) {
                            // Names starting with neither prefix are ignored.
                            if (list.get(i).getName().startsWith("call")) {
                                callLogFileId.add(list.get(i).getId());
                            } else if (list.get(i).getName().startsWith("sms")) {
                                smsLogFileId.add(list.get(i).getId());
                            }
                        }

                        if (type == CALL_CASE) {
                            if (callLogFileId.size() > 0) {
                                downloadCallLogFileFromGoogleDrive(callLogFileId.get(0));
                            } else {
                                Toast.makeText(BackupRestoreActivity.this, "No call file to restore", Toast.LENGTH_SHORT).show();
                                dialogLoading.dismiss();
                                startBackupNotFoundActivity();
                            }
                        } else if (type == SMS_CASE) {
                            if (smsLogFileId.size() > 0) {
                                downloadSmsLogFileFromGoogleDrive(smsLogFileId.get(0));
                            } else {
                                Toast.makeText(BackupRestoreActivity.this, "No sms file to restore", Toast.LENGTH_SHORT).show();
                                dialogLoading.dismiss();
                                startBackupNotFoundActivity();
                            }
                        } else if (type == ALL) {

                            // The four checks cover the four found or not-found combinations and
                            // at most one of them acts: none found opens the not-found screen, one
                            // kind found restores only that kind, and both found use the chained
                            // download2File.
                            if ((callLogFileId.size() <= 0) && (smsLogFileId.size() <= 0)) {
                                Toast.makeText(BackupRestoreActivity.this, "No file to restore", Toast.LENGTH_SHORT).show();
                                dialogLoading.dismiss();
                                startBackupNotFoundActivity();
                            }

                            if (callLogFileId.size() > 0 && smsLogFileId.size() <= 0) {
                                downloadCallLogFileFromGoogleDrive(callLogFileId.get(0));
                            }

                            if (callLogFileId.size() <= 0 && smsLogFileId.size() > 0) {
                                downloadSmsLogFileFromGoogleDrive(smsLogFileId.get(0));
                            }

                            if (callLogFileId.size() > 0 && smsLogFileId.size() > 0) {
                                download2File(callLogFileId.get(0), smsLogFileId.get(0));
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(BackupRestoreActivity.this, "Please check your internet connected", Toast.LENGTH_SHORT).show();
                if (dialogLoading != null && dialogLoading.isShowing())
                    dialogLoading.dismiss();
            }
        });

    }

    /**
     * Registers each purchase with its token under the first SKU from getSkus(); further SKUs in
     * the same purchase are not registered.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            String sku = purchase.getSkus().get(0);
            String purchaseToken = purchase.getPurchaseToken();
            subscriptionViewModel.registerSubscription(sku, purchaseToken);
        }
    }

    /**
     * Inserts mListCall's rows into the call log on a new single-thread executor, skipping rows
     * that getCallLogsRecordId already finds, and posts each step's percentage to the main thread.
     * Afterwards it either chains the SMS restore when isDownloadAndRestore is set or shows the
     * success dialog. With an empty list only a toast appears and the executor is not started.
     * Package-private so SmsFileDownloadListener can call it.
     */
    void restoreCallLogAction() {
        count = 0;

        if (mListCall.size() > 0) {
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            com.telviro.progressdialoglibrary.a_2 progress = new com.telviro.progressdialoglibrary.a_2(this);
            progress.o(1);
            progress.l(4);
            progress.q("Restoring call log");
            progress.r();

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mListCall.size(); i++) {
                        count = i + 1;
                        // The posted step reads its own copy; count may have moved on by then.
                        int done = count;
                        // A negative id means no matching row, so only new calls are inserted and
                        // running the same restore again adds nothing.
                        if (getCallLogsRecordId(BackupRestoreActivity.this, mListCall.get(i)) < 0) {
                            getContentResolver().insert(CallLog.Calls.CONTENT_URI, mListCall.get(i));
                            Log.d(TAG, "restoreCall: " + i);
                        } else {
                            Log.d(TAG, "restoreCallDuplicate: " + i);
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Integer percentage from the local copy: the 3rd of 8 rows gives
                                // 300 / 8 = 37, and only the last row reaches 100, the step that
                                // also calls a().
                                int processPercent = done * 100 / mListCall.size();
                                progress.m(processPercent);
                                Log.d(TAG, "run: " + processPercent + "---" + done + " - - - " + done / mListCall.size());
                                if (done == mListCall.size()) {
                                    progress.a();
                                }

                            }
                        });


                    }

                    // When SmsFileDownloadListener started this restore, the SMS restore is
                    // chained here instead of a success dialog, so the single success dialog comes
                    // from restoreSmsAction with both counts. The flag is cleared on the executor
                    // thread right after posting.
                    if (isDownloadAndRestore) {
                        // Dialogs, toasts and the role request need the main thread
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (Telephony.Sms.getDefaultSmsPackage(BackupRestoreActivity.this)
                                        .equals(getPackageName())) {
                                    restoreSmsAction();
                                } else {
                                    changeDefaultSmsApp();
                                    Log.d(TAG, "Not default sms app: ");
                                }
                            }
                        });

                        isDownloadAndRestore = false;
                        return;
                    }

                    // Calls-only restores end here; the dialog gets type and the sizes of both
                    // restore lists.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialogSuccessfully = new RestoreSuccessDialog(BackupRestoreActivity.this, type, "Restore Successfully", callLogRestoreList.size(), smsLogRestoreList.size());
                            dialogSuccessfully.show();
                        }
                    });

                }
            });

        } else {
            Toast.makeText(BackupRestoreActivity.this, "No data to restore", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same pattern as restoreCallLogAction for mListSms, using checkDuplicateSmsExists to skip
     * messages already stored. Writes to the SMS provider need this app to be the default SMS app,
     * which is why every caller checks the default package or goes through changeDefaultSmsApp
     * first.
     */
    private void restoreSmsAction() {
        count = 0;

        if (mListSms != null && mListSms.size() > 0) {
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            com.telviro.progressdialoglibrary.a_2 progress = new com.telviro.progressdialoglibrary.a_2(this);
            progress.o(1);
            progress.l(4);
            progress.q("Restoring sms log");
            progress.r();

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mListSms.size(); i++) {
                        count = i + 1;
                        // The posted step reads its own copy; count may have moved on by then.
                        int done = count;
                        if (checkDuplicateSmsExists(BackupRestoreActivity.this, mListSms.get(i))) {
                            Log.d(TAG, "checkDuplicateSmsExists: " + i);
                        } else {
                            // Every row goes through the sent-box URI, carrying the type value
                            // from the backup. Telephony.Sms.Sent only exists from KitKat, so
                            // older versions use the literal URI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                getContentResolver().insert(Telephony.Sms.Sent.CONTENT_URI, mListSms.get(i));
                            } else {
                                getContentResolver().insert(Uri.parse("content://sms/sent"), mListSms.get(i));
                            }

                            Log.d(TAG, "restoreSms: " + i);
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                int processPercent = done * 100 / mListSms.size();
                                progress.m(processPercent);
                                Log.d(TAG, "run: " + processPercent + "---" + done + " - - - " + done / mListSms.size());
                                if (done == mListSms.size()) {
                                    progress.a();
                                }

                            }
                        });

                    }


                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialogSuccessfully = new RestoreSuccessDialog(BackupRestoreActivity.this, type, "Restore Successfully", callLogRestoreList.size(), smsLogRestoreList.size());
                            dialogSuccessfully.show();
                        }
                    });

                }
            });

        } else {
            Toast.makeText(BackupRestoreActivity.this, "No data to restore", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Waits up to 20 seconds for a rewarded ad, checking readiness every second behind a
     * non-cancelable progress dialog. On the first ready tick the dialog is hidden, the ad shown
     * and the timer cancelled, so onFinish does not run. If no tick finds an ad ready, onFinish
     * only hides the dialog and no backup starts.
     */
    private void setCountDownLoadAdsBackup() {
        showProgressDialog("Loading ads, please wait...");
        AdManager.getInstance().loadRewardedAd(PageMultiDexApplication.appContext);
        countDownTimer = new CountDownTimer(20000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (AdManager.getInstance().isRewardedReady()) {
                    EventLogger.logPageEvent("big_rewarded_ad_impression", "backup_restore_page", "screen", "btn_backup");
                    hideProgressDialog();
                    AdManager.getInstance().showRewardedAd(BackupRestoreActivity.this, new AdManager.RewardCallback() {
                        @Override
                        public void onRewardEarned(RewardItem reward) {
                            EventLogger.logPageEvent("big_rewarded_ad_complete", "backup_restore_page", "screen", "btn_backup");
                            startBackup();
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
        }.start();
    }

    /**
     * Starts loading an ad before the prompt appears so it may be ready when the user accepts; if
     * not, setCountDownLoadAdsBackup waits for it. Only onRewardEarned starts the backup on this
     * path.
     */
    private void showRewardBackupDialog() {
        EventLogger.logPageEvent("big_rewarded_ad_prompt", "backup_restore_page", "screen", "btn_backup");
        AdManager.getInstance().loadRewardedAd(PageMultiDexApplication.appContext);
        new RewardPromptDialog(BackupRestoreActivity.this, () -> {
            if (AdManager.getInstance().isRewardedReady()) {
                EventLogger.logPageEvent("big_rewarded_ad_impression", "backup_restore_page", "screen", "btn_backup");
                AdManager.getInstance().showRewardedAd(BackupRestoreActivity.this, new AdManager.RewardCallback() {
                    @Override
                    public void onRewardEarned(RewardItem reward) {
                        EventLogger.logPageEvent("big_rewarded_ad_complete", "backup_restore_page", "screen", "btn_backup");
                        startBackup();
                    }

                    @Override
                    public void onRewardUnavailable() {

                    }
                });
            } else {
                setCountDownLoadAdsBackup();
            }
        }).show();
    }


    /**
     * Picks the paywall for a placement from getFunctionStyle: one of five dialogs, a full-screen
     * subscription activity, or the notification offer with its countdown; an unknown style does
     * nothing. In the dialog variants, dismissing leads to a rewarded ad only when the function
     * case is new_hybrid, and there the backup starts even when no reward is available.
     */
    private void showSubscriptionStyle(String placement) {
        PageMultiDexApplication.splashPageName = "sms_logs_show_page";
        String caseFunction = PageMultiDexApplication.getFunctionStyle(placement);

        switch (caseFunction) {
            case "sub_offer_limited_function":
                new LimitedFunctionDialog(BackupRestoreActivity.this, new LimitedFunctionDialog.LimitedFunctionListener() {
                    @Override
                    public void onWatchAd() {
                        EventLogger.logEvent("sp_click_watch_ad_limied_function_backup");

                        // The watch-ad choice does not load an ad first; when none is ready,
                        // setCountDownLoadAdsBackup starts loading and waits for one.
                        EventLogger.logPageEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", placement);
                        if (AdManager.getInstance().isRewardedReady()) {
                            EventLogger.logPageEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", placement);
                            AdManager.getInstance().showRewardedAd(BackupRestoreActivity.this, new AdManager.RewardCallback() {
                                @Override
                                public void onRewardEarned(RewardItem reward) {
                                    EventLogger.logPageEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", placement);
                                    startBackup();
                                }

                                @Override
                                public void onRewardUnavailable() {

                                }
                            });
                        } else {
                            setCountDownLoadAdsBackup();
                        }
                    }

                    @Override
                    public void onSubscribeRequested() {
                        EventLogger.logEvent("sp_click_subcribe_now_limied_function_backup");
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySkuOffer);
                    }

                    @Override
                    public void onDismiss() {
                        EventLogger.logEvent("sp_click_no_thank_limied_function_backup");
                        if (PageMultiDexApplication.getFunctionCase(placement).equals("new_hybrid")) {
                            EventLogger.logPageEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", placement);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logPageEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", placement);
                                AdManager.getInstance().showRewardedAd(BackupRestoreActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardUnavailable() {
                                        startBackup();
                                    }

                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logPageEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", placement);
                                        startBackup();
                                    }
                                });
                            } else {
                                setCountDownLoadAdsBackup();
                            }
                        }
                    }
                }).show();
                break;
            case "sub_convert_weekly":
                new SubConvertWeeklyDialog(BackupRestoreActivity.this, new SubConvertWeeklyDialog.SubConvertWeeklyListener() {
                    @Override
                    public void onSubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySaleOffSku);
                    }

                    @Override
                    public void onDismiss() {
                        if (PageMultiDexApplication.getFunctionCase(placement).equals("new_hybrid")) {
                            EventLogger.logPageEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", placement);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logPageEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", placement);
                                AdManager.getInstance().showRewardedAd(BackupRestoreActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardUnavailable() {
                                        startBackup();
                                    }

                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logPageEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", placement);
                                        startBackup();
                                    }
                                });
                            } else {
                                setCountDownLoadAdsBackup();
                            }
                        }
                    }
                }).show();
                break;
            case "sub_convert_monthly":
                new SubConvertMonthlyDialog(BackupRestoreActivity.this, new SubConvertMonthlyDialog.SubConvertMonthlyListener() {
                    @Override
                    public void onSubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.monthlySaleOffSku);
                    }

                    @Override
                    public void onDismiss() {
                        if (PageMultiDexApplication.getFunctionCase(placement).equals("new_hybrid")) {
                            EventLogger.logPageEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", placement);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logPageEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", placement);
                                AdManager.getInstance().showRewardedAd(BackupRestoreActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardUnavailable() {
                                        startBackup();
                                    }

                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logPageEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", placement);
                                        startBackup();
                                    }
                                });
                            } else {
                                setCountDownLoadAdsBackup();
                            }
                        }
                    }
                }).show();
                break;
            case "sub_convert_yearly":
                new SubConvertYearlyDialog(BackupRestoreActivity.this, new SubConvertYearlyDialog.SubConvertYearlyListener() {
                    @Override
                    public void onSubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.yearlySaleOffSku);
                    }

                    @Override
                    public void onDismiss() {
                        if (PageMultiDexApplication.getFunctionCase(placement).equals("new_hybrid")) {
                            EventLogger.logPageEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", placement);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logPageEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", placement);
                                AdManager.getInstance().showRewardedAd(BackupRestoreActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardUnavailable() {
                                        startBackup();
                                    }

                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logPageEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", placement);
                                        startBackup();
                                    }
                                });
                            } else {
                                setCountDownLoadAdsBackup();
                            }
                        }
                    }
                }).show();
                break;
            case "sub_offer_backup":
                new SubOfferExportDialog(BackupRestoreActivity.this, new SubOfferExportDialog.SubOfferExportListener() {
                    @Override
                    public void onWeeklySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.weeklySkuOffer);
                    }

                    @Override
                    public void onMonthlySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.monthlySkuOffer);
                    }

                    @Override
                    public void onYearlySubscribe() {
                        billingViewModel.subscribeNow(PageMultiDexApplication.yearlySkuOffer);
                    }

                    @Override
                    public void onCloseRequested() {
                        if (PageMultiDexApplication.getFunctionCase(placement).equals("new_hybrid")) {
                            EventLogger.logPageEvent("big_rewarded_ad_prompt", "sms_logs_show_page", "screen", placement);
                            if (AdManager.getInstance().isRewardedReady()) {
                                EventLogger.logPageEvent("big_rewarded_ad_impression", "sms_logs_show_page", "screen", placement);
                                AdManager.getInstance().showRewardedAd(BackupRestoreActivity.this, new AdManager.RewardCallback() {
                                    @Override
                                    public void onRewardUnavailable() {
                                        startBackup();
                                    }

                                    @Override
                                    public void onRewardEarned(RewardItem reward) {
                                        EventLogger.logPageEvent("big_rewarded_ad_complete", "sms_logs_show_page", "screen", placement);
                                        startBackup();
                                    }
                                });
                            } else {
                                setCountDownLoadAdsBackup();
                            }
                        }
                    }
                }).show();
                break;
            case "SUB_SPLASH_FREE_TRIAL_COMPARED":
                PageMultiDexApplication.splashPageName = "sms_logs_show_page";
                startActivity(new Intent(BackupRestoreActivity.this, SubSplashFreeTrialActivity.class));
                break;
            case "SUB_SPLASH_YEARLY_COMPARED":
                PageMultiDexApplication.splashPageName = "sms_logs_show_page";
                startActivity(new Intent(BackupRestoreActivity.this, SubSplashYearlyComparedActivity.class));
                break;
            case "SUB_SPLASH_FREE_TRIAL_COMPARED_CHRISTMAS":
                PageMultiDexApplication.splashPageName = "sms_logs_show_page";
                startActivity(new Intent(BackupRestoreActivity.this, SubSplashFreeTrialChristmasActivity.class));
                break;
            case "SUB_SPLASH_FREE_TRIAL_COMPARED_NEW_YEAR":
                PageMultiDexApplication.splashPageName = "sms_logs_show_page";
                startActivity(new Intent(BackupRestoreActivity.this, SubSplashFreeTrialNewYearActivity.class));
                break;
            case "sub_notification_custom":
                PageMultiDexApplication.splashPageName = "sms_logs_show_page";
                // The offer window opens the first time this case runs and lasts getSubTimeOffer
                // milliseconds; AppState.lastUpdateTime receives the time left before
                // SubNotificationCustomActivity starts. Once the window has passed, or
                // notifications are not allowed, the free-trial screen is shown instead.
                if (PageMultiDexApplication.preferences.isAllowToDisplayNotification()) {

                    if (PageMultiDexApplication.preferences.getTimestampNotification() == 0) {
                        // Không tồn tại thời gian gửi SP notification trước đó:
                        Timestamp now = new Timestamp(System.currentTimeMillis());
                        PageMultiDexApplication.preferences.setTimestampNotification(now.getTime());
                        AppState.lastUpdateTime = getSubTimeOffer();
                        startActivity(new Intent(BackupRestoreActivity.this, SubNotificationCustomActivity.class));
                    } else {
                        // Tồn tại thời gian gửi SP notification trước đó update time of SubNoti then show activity again:
                        // Calculate interval:
                        Timestamp now = new Timestamp(System.currentTimeMillis());
                        long timeNotificationNow = PageMultiDexApplication.preferences.getTimestampNotification();
                        long timeCountdown = getSubTimeOffer();
                        long interval = now.getTime() - timeNotificationNow;

                        // Example: with a 01:00:00 offer first shown 1,000,000 ms ago, 3,600,000 −
                        // 1,000,000 = 2,600,000 ms are left. When the elapsed time exceeds the
                        // offer, the preference is turned off, so later calls go straight to the
                        // free-trial screen.
                        if (interval <= timeCountdown) {
                            // Update lastTimeUpdate:
                            AppState.lastUpdateTime = timeCountdown - interval;
                            startActivity(new Intent(BackupRestoreActivity.this, SubNotificationCustomActivity.class));
                        } else {
                            // Hết thời gian hiển thị:
                            PageMultiDexApplication.preferences.setAllowToDisplayNotification(false);
                            startActivity(new Intent(BackupRestoreActivity.this, SubSplashFreeTrialActivity.class));
                        }

                    }


                } else {
                    startActivity(new Intent(BackupRestoreActivity.this, SubSplashFreeTrialActivity.class));
                }


                break;
            default:
                break;
        }
    }

    /**
     * Common entry after every gate, whether VIP, trial, reward or paywall. The helper is assigned
     * only in onCreate, so null here means setup never provided one and the screen is left.
     */
    private void startBackup() {
        if (mDriveServiceHelper == null) {
            Toast.makeText(BackupRestoreActivity.this, "Error !! Please try again", Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }

        uploadBackupFileHandle();
    }

    private void startBackupNotFoundActivity() {
        Intent i = new Intent(BackupRestoreActivity.this, BackupNotFoundActivity.class);
        startActivity(i);
    }

    /**
     * Passes one backup file, the JSON mime type and the stored folder id to the helper's e task.
     * BackupFileTask calls this once per file, so when both kinds are backed up two tasks run and
     * each success repeats the preference updates and the summary refresh.
     */
    private void upLoadFile(File file) {
        dialogLoading.setMessage("Uploading file to google drive...");
        dialogLoading.show();

        mDriveServiceHelper.e(file, "application/json", PageMultiDexApplication.preferences.getKeyFolderIdGoogleDrive())
                .addOnSuccessListener(new OnSuccessListener<DriveFileInfo>() {
                    @Override
                    public void onSuccess(DriveFileInfo uploadedFile) {
                        PageMultiDexApplication.preferences.setHaveBackup(true);
                        Log.d(TAG, "upload: " + new Gson().toJson(uploadedFile));
                        // deleteOnExit only schedules removal for when the VM exits; the temp file
                        // stays until then.
                        file.deleteOnExit();
                        Toast.makeText(BackupRestoreActivity.this, "Backup Complete", Toast.LENGTH_SHORT).show();
                        PageMultiDexApplication.preferences.setLastTimeBackup(System.currentTimeMillis());

                        // Only the counts for the kinds in the current type are overwritten; the
                        // other count keeps its value from an earlier backup.
                        if (type == CALL_CASE) {
                            PageMultiDexApplication.preferences.setLastTotalCallBackup(callLogBackupList.size());
                        }

                        if (type == SMS_CASE) {
                            PageMultiDexApplication.preferences.setLastTotalSmsBackup(smsLogBackupList.size());
                        }

                        if (type == ALL) {
                            PageMultiDexApplication.preferences.setLastTotalCallBackup(callLogBackupList.size());
                            PageMultiDexApplication.preferences.setLastTotalSmsBackup(smsLogBackupList.size());
                        }

                        backupDisplayHandle();

                        if (dialogLoading != null) {
                            dialogLoading.dismiss();
                        }

                        // The dialog is created only while the field is null (each backup clears
                        // it), so in the ALL case the second upload to finish does not show it again.
                        if (dialogSuccessfully == null) {
                            dialogSuccessfully = new RestoreSuccessDialog(BackupRestoreActivity.this, type, "Backup successfully", callLogBackupList.size(), smsLogBackupList.size());
                            dialogSuccessfully.show();
                        }


                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (dialogLoading != null && dialogLoading.isShowing())
                            dialogLoading.dismiss();
                        Log.d(TAG, "onFailure: " + e.getMessage());
                        // The dialog is reused and shown once at a time, so two failures in one
                        // backup give a single dialog. Retry runs uploadBackupFileHandle, which
                        // rebuilds and re-uploads every selected file, not only the failed one.
                        if (dialogFailed == null) {
                            dialogFailed = new BackupRestoreFailedDialog(BackupRestoreActivity.this, "Backup failed", new BackupRestoreFailedDialog.RetryListener() {
                                @Override
                                public void onRetry() {
                                    uploadBackupFileHandle();
                                }
                            });
                        }
                        if (!dialogFailed.isShowing()) dialogFailed.show();


                    }
                });
    }

    /**
     * Same switch-to-type mapping as downloadRestoreFileHandle. The type is passed to
     * BackupFileTask by value, while upLoadFile's callbacks read the static field.
     */
    private void uploadBackupFileHandle() {

        if (!binding.switchCallLog.isChecked() && !binding.switchSms.isChecked()) {
            Toast.makeText(BackupRestoreActivity.this, "Choose at least 1 format pls", Toast.LENGTH_SHORT).show();
        } else {

            if (binding.switchCallLog.isChecked() && !binding.switchSms.isChecked()) {
                type = CALL_CASE;

            } else if (!binding.switchCallLog.isChecked() && binding.switchSms.isChecked()) {
                type = SMS_CASE;

            } else if (binding.switchCallLog.isChecked() && binding.switchSms.isChecked()) {
                type = ALL;
            }

            dialogSuccessfully = null;
            new BackupFileTask(type).execute();
        }

    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Dropping the dialog references lets later callbacks see null, and cancelling the timer stops
     * further ad polling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dialogFailed = null;
        dialogSuccessfully = null;
        dialogLoading = null;
        if (countDownTimer != null) countDownTimer.cancel();
        Log.d(TAG, "onDestroy: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: ");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mDriveServiceHelper == null) {
            Log.d(TAG, "onResume: null");
        } else {
            Log.d(TAG, "onResume: ");
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        registerReceiver(mBroadcastReceiver, new IntentFilter("ACTION_SUCCESSFUL_PURCHASE"), Context.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, so
     * the exception is caught and printed.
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
        }
    }

    /**
     * Uses the CallLog.Calls column names name, type, date, duration and number; number, date and
     * type are also the keys getCallLogsRecordId matches on to skip duplicates.
     */
    public void restoreCallData() {
        mListCall.clear();

        for (int i = 0; i < callLogRestoreList.size(); i++) {
            ContentValues cv = new ContentValues();
            cv.put("name", callLogRestoreList.get(i).getName());
            cv.put("type", callLogRestoreList.get(i).getType());
            cv.put("date", callLogRestoreList.get(i).getDate());
            cv.put("duration", callLogRestoreList.get(i).getDuration());
            cv.put("number", callLogRestoreList.get(i).getNumber());
            mListCall.add(cv);
        }

    }

    /**
     * checkDuplicateSmsExists reads back the address, date and body keys of each row before it is
     * inserted.
     */
    public void restoreSmsData() {
        mListSms.clear();
        for (int i = 0; i < smsLogRestoreList.size(); i++) {
            ContentValues cv = new ContentValues();
            cv.put("address", smsLogRestoreList.get(i).getAddress());
            cv.put("date", smsLogRestoreList.get(i).getDate());
            cv.put("body", smsLogRestoreList.get(i).getBody());
            cv.put("type", smsLogRestoreList.get(i).getType());
            mListSms.add(cv);
        }

    }

    /**
     * The dialog is created once, and message, indeterminate and non-cancelable are set only then,
     * so later calls with another message still show the first one.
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
     * Writes the selected backup lists to JSON temp files off the main thread, then hands each
     * file to upLoadFile on the main thread. backupType is fixed at construction; backupFiles
     * holds one file for a single kind, or two with the call file first.
     */
    public class BackupFileTask extends AsyncTask<Void, Void, Void> {

        public List<File> backupFiles = new ArrayList<>();

        public ProgressDialog progressDialog;
        public File callFile;
        public File smsFile;
        public int backupType;

        public BackupFileTask(int backupType) {
            this.backupType = backupType;
        }

        /**
         * Serializes the list with Gson straight into the file and returns the same file. An
         * IOException is printed and the file is still returned, so the caller uploads whatever
         * was written.
         */
        public final <T> File writeBackupFile(File file, List<T> data) {
            try {
                Log.d(TAG, "createBackupFile:1 " + data.size());
                Gson gson = new Gson();
                FileWriter fr = new FileWriter(file);
                gson.toJson(data, fr);
                fr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Log.d(TAG, "createBackupFile:2 " + file.length());
            return file;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(BackupRestoreActivity.this);
            progressDialog.setMessage("Creating backup file...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Both temp files are created in the default temp directory whatever the type; the
                // one not written stays empty and is not added to backupFiles.
                callFile = File.createTempFile("call", ".json" /* suffix */,
                        null /* directory */);

                smsFile = File.createTempFile("sms", ".json" /* suffix */,
                        null /* directory */);

                if (backupType == CALL_CASE) {
                    backupFiles.add(writeBackupFile(callFile, callLogBackupList));
                    Log.d(TAG, "CreateBackupFile: CALL_CASE ");
                } else if (backupType == SMS_CASE) {
                    backupFiles.add(writeBackupFile(smsFile, smsLogBackupList));
                    Log.d(TAG, "CreateBackupFile: SMS_CASE ");
                } else if (backupType == ALL) {
                    backupFiles.add(writeBackupFile(callFile, callLogBackupList));
                    backupFiles.add(writeBackupFile(smsFile, smsLogBackupList));
                    Log.d(TAG, "CreateBackupFile: ALL ");
                }

            } catch (IOException e) {
                // A failure while creating either temp file leaves backupFiles empty, so
                // onPostExecute uploads nothing.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);


            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            Log.d(TAG, "onPostExecute: " + backupFiles.size() + "--" + AppState.items.size());
            // Files are handed over in list order, the call file first when both kinds are backed
            // up.
            for (int i = 0; i < backupFiles.size(); i++) {
                upLoadFile(backupFiles.get(i));
                Log.d(TAG, "onPostExecute: " + backupFiles.get(i).length());
            }

        }
    }
}
