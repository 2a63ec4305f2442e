/*
 * Shows SMS threads and call groups in two lists, one visible at a time, built from copies of
 * AppState.smsThreads and AppState.callLogs. The search box and the day filter only set the query
 * and day fields. Every change then runs applyFilter, which rebuilds both lists from AppState and
 * hands them to the adapters through setList. A tap on an item leaves that thread or group in
 * AppState and opens its detail screen; the intent carries at most the name.
 */
package com.elmeria.smsprint.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmeria.smsprint.R;
import com.elmeria.smsprint.adapter.CallAdapter;
import com.elmeria.smsprint.adapter.SmsLogAdapter;
import com.elmeria.smsprint.databinding.ActivityPrintSmsBinding;
import com.elmeria.smsprint.databinding.DialogFilterBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ads.EventLogger;
import app.data.AppState;
import app.model.CallInfoModel;
import app.model.CallLogModel;
import app.model.ChatMessage;
import app.model.SmsModel;
import listener.CallLogClickListener;
import listener.SmsClickListener;

/**
 * Picks an SMS thread or a call group to print: the lists of the home screen, searchable by name or
 * number and filterable by day.
 */
public class SmsActivity extends AppCompatActivity implements SmsClickListener, CallLogClickListener {

    private ActivityPrintSmsBinding binding;
    private SmsLogAdapter smsAdapter;
    private CallAdapter callAdapter;
    /**
     * Lower-case, trimmed search text; the empty start value lets every item through matches.
     */
    private String query = "";
    /** The chosen day as dd/MM/yyyy, or null when not filtered. */
    private String day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintSmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreen("print_page", "screen");

        // The adapters get copies of the AppState lists; later filtering replaces the adapters'
        // lists and leaves AppState's own lists untouched.
        smsAdapter = new SmsLogAdapter(new ArrayList<>(AppState.smsThreads), this, this);
        binding.rvChat.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChat.setAdapter(smsAdapter);
        callAdapter = new CallAdapter(new ArrayList<>(AppState.callLogs), this, this);
        binding.rvCall.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCall.setAdapter(callAdapter);
        // The SMS list is the one shown first.
        showSms(true);

        binding.btnBack.setOnRippleCompleteListener(v -> finish());
        binding.btnSms.setOnRippleCompleteListener(v -> showSms(true));
        binding.btnCall.setOnRippleCompleteListener(v -> showSms(false));
        binding.btnSearch.setOnRippleCompleteListener(v -> binding.edtSearch.requestFocus());
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed and lower-cased here and compared with lower-cased names and numbers, so
                // "  Ann " finds the name "Joanna".
                query = s.toString().trim().toLowerCase();
                applyFilter();
            }
        });
        binding.btnFilter.setOnRippleCompleteListener(v -> showFilterDialog());
        binding.btnUnFilter.setOnRippleCompleteListener(v -> {
            // Drops only the day filter; the search text stays.
            day = null;
            applyFilter();
        });
        binding.btnRefresh.setOnRippleCompleteListener(v -> {
            day = null;
            // Clearing the box makes the watcher reset query, so this button drops both filters.
            binding.edtSearch.setText("");
            applyFilter();
        });
    }

    /**
     * Only swaps which list is visible and the tab styles; both lists stay filtered the same way.
     */
    private void showSms(boolean sms) {
        binding.rvChat.setVisibility(sms ? View.VISIBLE : View.GONE);
        binding.rvCall.setVisibility(sms ? View.GONE : View.VISIBLE);
        binding.btnSms.setBackgroundResource(sms ? R.drawable.button_background : R.drawable.button_background_2);
        binding.btnCall.setBackgroundResource(sms ? R.drawable.button_background_2 : R.drawable.button_background);
        binding.tvSms.setTextColor(sms ? Color.WHITE : getColor(R.color.color));
        binding.tvCall.setTextColor(sms ? getColor(R.color.color) : Color.WHITE);
    }

    /**
     * Day of a milliseconds text in the default time zone, in the same dd/MM/yyyy form as the
     * picked day, so the two compare as strings. Null or non-numeric text gives "", which never
     * equals a picked day.
     */
    private static String dayOf(String millis) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Text match: an empty query passes, otherwise the name or any number must contain it. Day
     * match: passes with no day set, otherwise at least one date must fall on it, so an item with
     * no dates fails once a day is chosen. Both must hold. day.equals is reached only while onDay
     * is still false, which means day is not null.
     */
    private boolean matches(String name, List<String> numbers, List<String> dates) {
        boolean text = query.isEmpty() || (name != null && name.toLowerCase().contains(query));
        for (String number : numbers) {
            text = text || (number != null && number.toLowerCase().contains(query));
        }
        boolean onDay = day == null;
        for (String date : dates) {
            onDay = onDay || day.equals(dayOf(date));
        }
        return text && onDay;
    }

    /**
     * Always starts again from the full AppState lists, so loosening the query or clearing the day
     * brings items back.
     */
    private void applyFilter() {
        List<SmsModel> sms = new ArrayList<>();
        for (SmsModel model : AppState.smsThreads) {
            // a thread matches by its name or its messages' numbers, on the day of any message
            List<String> numbers = new ArrayList<>();
            List<String> dates = new ArrayList<>();
            for (ChatMessage message : model.getMessages()) {
                numbers.add(message.getAddress());
                dates.add(message.getDate());
            }
            if (matches(model.getName(), numbers, dates)) {
                sms.add(model);
            }
        }
        smsAdapter.setList(sms);
        // A call group has a single number and the dates of its calls.
        List<CallLogModel> calls = new ArrayList<>();
        for (CallLogModel model : AppState.callLogs) {
            List<String> dates = new ArrayList<>();
            for (CallInfoModel call : model.getCallInfoModels()) {
                dates.add(call.getDate());
            }
            if (matches(model.getCallName(), Collections.singletonList(model.getCallNumber()), dates)) {
                calls.add(model);
            }
        }
        callAdapter.setList(calls);
    }

    /**
     * picked is a one-element array so the picker callback can change the value the OK button
     * later reads. It starts at today, so pressing OK without opening the picker filters by today.
     */
    private void showFilterDialog() {
        Dialog dialog = new Dialog(this);
        DialogFilterBinding filterBinding = DialogFilterBinding.inflate(getLayoutInflater());
        dialog.setContentView(filterBinding.getRoot());
        Calendar calendar = Calendar.getInstance();
        String[] picked = {new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime())};
        filterBinding.edtDate.setText(picked[0]);
        // The picker opens on today each time, not on the day already chosen.
        filterBinding.edtDate.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // DatePicker months count from 0, hence month + 1: day 5 of month 2 gives "05/03/"
            // followed by the year, the same form dayOf produces.
            picked[0] = String.format(Locale.getDefault(), "%02d/%02d/%04d", dayOfMonth, month + 1, year);
            filterBinding.edtDate.setText(picked[0]);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        filterBinding.btnOk.setOnRippleCompleteListener(v -> {
            // The day changes only on OK; closing the dialog another way keeps the previous
            // filter.
            day = picked[0];
            applyFilter();
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onSmsClick(SmsModel smsModel, int pos) {
        // The thread itself is passed through AppState.selectedSmsThread; the intent carries only
        // its name.
        AppState.selectedSmsThread = smsModel;
        startActivity(new Intent(this, SmsLogDetailsActivity.class).putExtra("name", smsModel.getName()));
    }

    @Override
    public void onClickCallLog(CallLogModel callLogModel, int pos) {
        // The group is passed only through AppState.selectedCallLog.
        AppState.selectedCallLog = callLogModel;
        startActivity(new Intent(this, CallInfoDataActivity.class));
    }
}
