/*
 * Shows the device's SMS threads and call history as two switchable lists on the home screen, and
 * routes its buttons to the other screens, some of them behind an interstitial ad. onCreate first
 * loads both lists from the app database on a background thread. If either list comes back empty,
 * initData reads contacts, SMS and call log from the content providers, groups them, writes them
 * over the database and reads them back. Both lists live in the shared AppState fields, which the
 * adapters, the detail screens and the background tasks all use. Each background task hands its
 * results to a main-looper Handler before it touches views or adapters.
 */
package com.elmeria.smsprint.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.adapter.CallAdapter;
import com.elmeria.smsprint.adapter.SmsLogAdapter;
import com.elmeria.smsprint.databinding.ActivityMainBinding;

import ads.AdManager;
import ads.EventLogger;

import app.data.AppState;
import listener.CallLogClickListener;
import listener.SmsClickListener;
import app.model.CallInfoModel;
import app.model.CallLogModel;
import app.model.ChatMessage;
import app.model.SmsModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves as the click listener for both adapters, so row taps come back to onClickCallLog and
 * onSmsClick.
 */
public class MainActivity extends AppCompatActivity implements CallLogClickListener, SmsClickListener {

    /**
     * Set in onCreate before clickHandler runs; every listener and the adapter setup reach the
     * views through it.
     */
    private ActivityMainBinding binding;
    /**
     * Maps a contact's phone number, with spaces removed, to its display name. queryContact fills
     * it and queryAndInsertSms reads it to replace a sender address with a name, so the contacts
     * must be read first.
     */
    public HashMap<String, String> contactHashmap;

    /**
     * Both adapters stay null until the cache load or initData builds them; the tab buttons and
     * the result callback use them after that.
     */
    private CallAdapter callAdapter;
    private SmsLogAdapter smsAdapter;

    public MainActivity() {
        contactHashmap = new HashMap<>() ;
    }
    private final int mNativeLayoutType = 3;
    private final String mAdNativeId = PageMultiDexApplication.nativeAdsId;
    /**
     * Registered while the activity is being constructed, because AndroidX requires registration
     * before the activity is started. Only the recent-SMS button launches through it, so only a
     * return from that screen redraws the lists.
     */
    private ActivityResultLauncher<Intent> launchSmsActivityForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult o) {
            // If the user comes back before either adapter exists, nothing is redrawn.
            if(callAdapter!=null && smsAdapter!=null) {
                callAdapter.notifyDataSetChanged();
                smsAdapter.notifyDataSetChanged();
            }
        }
    });

    private void clickHandler() {
        // btnPrint, btnBackup, btnCircle and btnSetting share one pattern. Each logs the tap; if
        // ads may be shown and the remote flag for that screen is "yes", it opens the screen once
        // the interstitial step proceeds or the ad closes, and otherwise it opens the screen at
        // once.
        binding.btnPrint.setOnRippleCompleteListener(view -> {
            EventLogger.logEvent("home_page", "screen", "btn_print");
            if (PageMultiDexApplication.canShowAds() && PageMultiDexApplication.getInternCase("home_page_print_page").equals("yes")) {
                final AdManager inter = AdManager.getInstance();
                // Both callbacks open the same screen, so the user reaches it whether or not an ad
                // is actually shown.
                inter.showInterstitialWithInterval(new AdManager.InterstitialCallback() {
                    @Override
                    public void onProceed() {
                        startActivity(new Intent(getApplicationContext(), SmsActivity.class));
                    }

                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(getApplicationContext(), SmsActivity.class));
                    }
                }, this);
            } else {
                startActivity(new Intent(getApplicationContext(), SmsActivity.class));
            }

        });
        binding.btnBackup.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                EventLogger.logEvent("home_page", "screen", "btn_backup");
                if (PageMultiDexApplication.canShowAds() && PageMultiDexApplication.getInternCase("home_page_backup_setup_page").equals("yes")) {
                    final AdManager inter = AdManager.getInstance();
                    inter.showInterstitialWithInterval(new AdManager.InterstitialCallback() {
                        @Override
                        public void onProceed() {
                            startActivity(new Intent(MainActivity.this, SetupActivity.class));
                        }

                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(MainActivity.this, SetupActivity.class));
                        }
                    }, MainActivity.this);
                } else {
                    startActivity(new Intent(MainActivity.this, SetupActivity.class));
                }
            }
        });
        // Switches to the calls tab: it highlights btnCall, dims btnSms, hides the SMS list and
        // hands the adapter the current AppState.callLogs.
        binding.btnCall.setOnRippleCompleteListener(view -> {
            binding.rvCall.setVisibility(View.GONE);
            binding.rvCall.setVisibility(View.VISIBLE);
            binding.btnSms.setBackgroundResource(R.drawable.button_background);
            binding.tvSms.setTextColor(getColor(R.color.color));
            binding.btnCall.setBackgroundResource(R.drawable.button_background_2);
            binding.tvCalls.setTextColor(getColor(R.color.white));
            binding.rvSms.setVisibility(View.GONE);
            binding.rvCall.setVisibility(View.VISIBLE);
            callAdapter.setList(AppState.callLogs);

        });
        binding.btnCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent("home_page", "screen", "btn_recently");
                if (PageMultiDexApplication.canShowAds() && PageMultiDexApplication.getInternCase("home_page_sms_logs_show_page").equals("yes")) {
                    final AdManager inter = AdManager.getInstance();
                    inter.showInterstitialWithInterval(new AdManager.InterstitialCallback() {
                        @Override
                        public void onProceed() {
                            Intent intent = new Intent(MainActivity.this, SmsActivity.class);
                            // Launched through the result launcher rather than startActivity, so
                            // the lists redraw when SmsActivity returns.
                            launchSmsActivityForResult.launch(intent);
                        }

                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(MainActivity.this, SmsActivity.class);
                            launchSmsActivityForResult.launch(intent);
                        }
                    }, MainActivity.this);
                } else {
                    Intent intent = new Intent(MainActivity.this, SmsActivity.class);
                    launchSmsActivityForResult.launch(intent);
                }
            }
        });
        // The reverse of the calls tab: it highlights btnSms, dims btnCall, shows the SMS list and
        // gives the adapter AppState.smsThreads.
        binding.btnSms.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.btnSms.setBackgroundResource(R.drawable.button_background_2);
                binding.tvSms.setTextColor(Color.WHITE);
                binding.btnCall.setBackgroundResource(R.drawable.button_background);
                binding.tvCalls.setTextColor(getColor(R.color.color));
                binding.rvCall.setVisibility(View.GONE);
                binding.rvSms.setVisibility(View.VISIBLE);
                smsAdapter.setList(AppState.smsThreads);
                smsAdapter.setList(AppState.smsThreads);


            }
        });
        binding.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent("home_page", "screen", "btn_setting");
                if (PageMultiDexApplication.canShowAds() && PageMultiDexApplication.getInternCase("home_page_setting_page").equals("yes")) {
                    final AdManager inter = AdManager.getInstance();
                    inter.showInterstitialWithInterval(new AdManager.InterstitialCallback() {
                        @Override
                        public void onProceed() {
                            startActivity(new Intent(MainActivity.this, SettingActivity.class));
                        }

                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(MainActivity.this, SettingActivity.class));
                        }
                    }, MainActivity.this);
                } else {
                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                }
            }
        });

        binding.btnVip.setOnClickListener(view -> {
            // Set to "home_page" before any subscription screen opens, whichever branch below
            // runs.
            PageMultiDexApplication.splashPageName = "home_page";
            if (PageMultiDexApplication.getSubscriptionPage().equals("sub_notification_page")) {
                startActivity(new Intent(MainActivity.this, SubNotificationCustomActivity.class));
            } else {
                // A style that matches none of the four cases opens nothing.
                switch (PageMultiDexApplication.getSubscriptionStyle()) {
                    case "SUB_SPLASH_YEARLY_COMPARED":
                        startActivity(new Intent(MainActivity.this, SubSplashYearlyComparedActivity.class));
                        break;
                    case "SUB_SPLASH_FREE_TRIAL_COMPARED":
                        startActivity(new Intent(MainActivity.this, SubSplashFreeTrialActivity.class));
                        break;
                    case "SUB_SPLASH_FREE_TRIAL_COMPARED_NEW_YEAR":
                        startActivity(new Intent(MainActivity.this, SubSplashFreeTrialNewYearActivity.class));
                        break;
                    case "SUB_SPLASH_FREE_TRIAL_COMPARED_CHRISTMAS":
                        startActivity(new Intent(MainActivity.this, SubSplashFreeTrialChristmasActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds both lists from the device. Contacts are read first so that SMS senders can be
     * named; then SMS and calls are grouped into AppState, written over the database contents and
     * read back. The single-thread executor runs the whole sequence off the main thread, and
     * shutdown right after execute lets the queued task finish before the thread ends. The dialog
     * stays up until the posted Runnable has attached the adapters.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initData() {
        ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "", "Loading. Please wait...", true);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // The lists may hold what onCreate loaded from the cache; the device's rows replace it.
            AppState.smsThreads.clear();
            AppState.callLogs.clear();
            // Has to run before queryAndInsertSms, which looks up sender names in contactHashmap.
            queryContact();
            queryAndInsertSms();
            queryAndInsertCallLog();
            // Both tables are emptied before the insert, so afterwards they hold only the rows of
            // this scan.
            PageMultiDexApplication.database.smsDao().deleteAll();
            PageMultiDexApplication.database.callDao().deleteAll();
            PageMultiDexApplication.database.smsDao().insertAll(AppState.smsThreads);
            PageMultiDexApplication.database.callDao().insertAll(AppState.callLogs);
            // The lists take the rows back as stored, with the ids the database gave them, so that
            // a later update finds its row.
            AppState.smsThreads.clear();
            AppState.smsThreads.addAll(PageMultiDexApplication.database.smsDao().getAll());
            AppState.callLogs.clear();
            AppState.callLogs.addAll(PageMultiDexApplication.database.callDao().getAll());
            // Views and adapters may only be touched on the main thread, so the results go back
            // through the main-looper Handler.
            handler.post(() -> {
               callAdapter = new CallAdapter(AppState.callLogs, this, this);
               binding.rvCall.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                binding.rvCall.setAdapter(callAdapter);
                smsAdapter = new SmsLogAdapter(AppState.smsThreads, this, this);
                binding.rvSms.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                binding.rvSms.setAdapter(smsAdapter);
                progressDialog.dismiss();


            });
        });
        executor.shutdown();
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and the activities beneath it in the task that share its affinity,
        // instead of returning to an earlier screen.
        finishAffinity();

    }

    /**
     * Groups call-log rows into one CallLogModel per normalized number, each holding a
     * CallInfoModel for every call to or from that number, then adds the groups to
     * AppState.callLogs newest first. Without call-log access the query throws, and the catch
     * below only prints the exception.
     */
    private void queryAndInsertCallLog() {
        try {
            // With DESC order, the first row seen for a number is its newest call, so the group's
            // name, number, date, duration and type all come from that call.
            String orderBy = android.provider.CallLog.Calls.DATE + " DESC";
            Cursor cursor = getContentResolver().query(android.provider.CallLog.Calls.CONTENT_URI, null, null, null, orderBy);
            if (cursor.moveToFirst()) {
                HashMap<String, CallLogModel> hashMap = new HashMap<>();
                int durationColumnIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.DURATION);
                int numberColumnIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.NUMBER);
                int lastModifiedColumnIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.LAST_MODIFIED);
                int nameColumnIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME);
                int dateColumnIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.DATE);
                int typeColumnIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.TYPE);
                // CACHED_NORMALIZED_NUMBER can be null. HashMap accepts a null key, so all rows
                // that lack it fall into one shared group.
                int normalizeColumnIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.CACHED_NORMALIZED_NUMBER);


                do {
                    if (cursor.moveToFirst()) {
                        do {
                            String name = cursor.getString(nameColumnIndex);
                            String number = cursor.getString(numberColumnIndex);
                            String lastModified = cursor.getString(lastModifiedColumnIndex);
                            String duration = cursor.getString(durationColumnIndex);
                            String callType = cursor.getString(typeColumnIndex);
                            String date = cursor.getString(dateColumnIndex);
                            String normalize = cursor.getString(normalizeColumnIndex);

                            // Group calls by normalized number; later calls reuse the first entry's name
                            if (!hashMap.containsKey(normalize)) {
                                CallInfoModel callInfoModel;
                                // The first call of a group is stored twice: as the group's own
                                // fields and as the first CallInfoModel in its list.
                                callInfoModel = new CallInfoModel(lastModified, duration, date, callType, number, name);
                                ArrayList<CallInfoModel> list = new ArrayList<>();
                                list.add(callInfoModel);
                                CallLogModel res = new CallLogModel(name, number, lastModified, duration, callType, date, list);
                                hashMap.put(normalize, res);
                            } else {
                                CallInfoModel callInfoModel = new CallInfoModel(lastModified, duration, date, callType, number, hashMap.get(normalize).getCalls().get(0).getName());
                                hashMap.get(normalize).getCalls().add(callInfoModel);
                            }
                        } while (cursor.moveToNext());
                        // HashMap iteration has no fixed order, which is why the list is sorted
                        // after the loop.
                        hashMap.forEach((key, value) -> {
                            AppState.callLogs.add(value);
                        });


                    }
                } while (cursor.moveToNext());

                // Sorts newest first because compare puts b ahead of a. For example, with dates
                // 2000 and 1000, compare(1000, 2000) evaluates 2000 compareTo 1000, which is
                // positive, so the entry dated 2000 comes first.
                AppState.callLogs.sort(new Comparator<CallLogModel>() {
                    @Override
                    public int compare(CallLogModel a, CallLogModel b) {
                        return Long.valueOf(b.getDate()).compareTo(Long.valueOf(a.getDate()));
                    }
                });

            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Groups SMS rows by thread_id into one SmsModel per thread. No sort order is requested, so a
     * thread's SmsModel date and resolved name come from whichever of its rows the provider
     * returns first. Each message keeps the address the provider gives.
     */
    private void queryAndInsertSms() {
        try {
            // A null projection returns every column; the columns are then found by name below.
            Cursor cursor = getContentResolver().query(Telephony.Sms.CONTENT_URI, null, null, null, null);
            if (cursor.moveToFirst()) {
                HashMap<String, SmsModel> hashMap = new HashMap<>();
                int thread_id = cursor.getColumnIndex("thread_id");
                int address = cursor.getColumnIndex("address");
                int body = cursor.getColumnIndex("body");
                int date = cursor.getColumnIndex("date");
                int type = cursor.getColumnIndex("type");
                do {
                    // The per-row try lets one bad row be skipped without ending the scan. For
                    // example, a null address makes replace throw, and that message is dropped.
                    try {
                        // A one-element array, because the lambda below may only capture
                        // effectively final locals yet has to change the name. Spaces are removed
                        // so the address takes the same form as contactHashmap's keys; for
                        // example, "012 345 6789" becomes "0123456789".
                        String[] name = {cursor.getString(address).replace(" ", "")};
                        if (hashMap.get(cursor.getString(thread_id)) == null) {
                            // Replace the address with a contact name on exact or partial number match
                            contactHashmap.forEach((phone, contact_name) -> {
                                if (name[0].equals(phone)) name[0] = contact_name;
                                else if (name[0].length() >= 8 && phone.length() >= 8) {
                                    // Compares the last seven characters of each number. For
                                    // example, "0123456789" has length 10, so substring(3) gives
                                    // "3456789". The length check of at least 8 keeps both
                                    // substring calls in range.
                                    if (name[0].substring(name[0].length() - 7).equals(phone.substring(phone.length() - 7))) {
                                        name[0] = contact_name;
                                    }
                                }
                            });

                            ChatMessage res = new ChatMessage(cursor.getString(type), cursor.getString(body), cursor.getString(date), cursor.getString(address));
                            List<ChatMessage> list = new ArrayList<>();
                            list.add(res);
                            hashMap.put(cursor.getString(thread_id), new SmsModel(name[0], cursor.getString(date), list));
                        } else {
                            // An existing thread only gets the message appended; its name and date
                            // stay as its first row set them.
                            hashMap.get(cursor.getString(thread_id)).getMessages().add(new ChatMessage(cursor.getString(type), cursor.getString(body), cursor.getString(date), cursor.getString(address)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } while (cursor.moveToNext());
                // Threads go in as the map yields them and are then sorted newest first by date,
                // with the same comparison as the call logs.
                hashMap.forEach((key, value) -> {
                    AppState.smsThreads.add(value);
                });
                AppState.smsThreads.sort(new Comparator<SmsModel>() {
                    @Override
                    public int compare(SmsModel a, SmsModel b) {
                        return Long.valueOf(b.getDate()).compareTo(Long.valueOf(a.getDate()));

                    }
                });
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills contactHashmap with one entry per phone number of every contact that has one, keyed by
     * the number with spaces removed. When two contacts share a number, the entry keeps the name
     * of the contact read last.
     */
    private void queryContact() {
        try {
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // A null cursor counts as zero rows, so nothing is read and the close below is
            // skipped.
            if ((cursor != null ? cursor.getCount() : 0) > 0) {
                while (cursor != null && cursor.moveToNext()) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        // Runs one extra query per contact that has a phone number, selecting that
                        // contact's Phone rows by CONTACT_ID.
                        Cursor cursorPhone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                        while (cursorPhone.moveToNext()) {
                            String phoneNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            contactHashmap.put(phoneNumber.replace(" ", ""), name);
                        }
                        cursorPhone.close();
                    }
                }

            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClickCallLog(CallLogModel callLogModel, int pos) {
        // The detail screen receives the chosen entry through the shared AppState.selectedCallLog,
        // not through the Intent.
        AppState.selectedCallLog = callLogModel;
        startActivity(new Intent(this, CallInfoDataActivity.class));
    }

    /**
     * Builds the home screen: it loads the native ad, shows the VIP button only to non-premium
     * users, wires the buttons, then loads the cached lists off the main thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreen("home_page", "screen");
        // Load native ad
        AdManager.getInstance().loadNativeAd(this, binding.nativeAdsLayout, mNativeLayoutType, mAdNativeId);
        if (PageMultiDexApplication.preferences.isPremium()) {
            binding.btnVip.setVisibility(View.GONE);
        } else {
            binding.btnVip.setVisibility(View.VISIBLE);
        }
        // Has to run after binding is set, since every listener is attached through it.
        clickHandler();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "", "Loading. Please wait...", true);
        // Both lists are cleared and refilled from the database on the worker thread; only the
        // posted Runnable decides which source is shown.
        executor.execute(() -> {
            AppState.smsThreads.clear();
            AppState.callLogs.clear();
            AppState.smsThreads.addAll(PageMultiDexApplication.database.smsDao().getAll());
            AppState.callLogs.addAll(PageMultiDexApplication.database.callDao().getAll());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Use cached logs if present, otherwise query the device
                    if (AppState.callLogs.size() != 0 && AppState.smsThreads.size()!=0){
                        // The cache is used only when both lists are non-empty. If either one is
                        // empty, both are rebuilt from the device.
                        callAdapter =new CallAdapter(AppState.callLogs,MainActivity.this,MainActivity.this);
                        binding.rvCall.setAdapter(callAdapter);
                        smsAdapter =new SmsLogAdapter(AppState.smsThreads,getApplicationContext(),MainActivity.this);
                        binding.rvSms.setAdapter(smsAdapter);

                    }else{
                        // initData shows its own dialog, so dismissing this one right after leaves
                        // that dialog up until the device load ends.
                        initData();
                    }
                    progressDialog.dismiss();
                }
            });
        });
        executor.shutdown();
    }

    @Override
    public void onSmsClick(SmsModel smsModel, int pos) {
        // The detail screen gets the thread through AppState.selectedSmsThread and its name through
        // the "name" extra.
        AppState.selectedSmsThread = smsModel;
        startActivity(new Intent(MainActivity.this, SmsLogDetailsActivity.class).putExtra("name", smsModel.getName()));
    }
}
