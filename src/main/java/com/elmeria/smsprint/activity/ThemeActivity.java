/*
 * A spinner chooses one of five background categories, and a three-column grid shows plain white
 * followed by that category's ten backgrounds. A tap in the grid goes through choose, while the
 * image button goes through the system content picker to onImagePicked. Both write into
 * AppState.selectedSmsThread or AppState.selectedCallLog, as the model extra read in onCreate
 * decides. finishWith then saves that object through the matching DAO on a background thread and
 * closes with the type as result. The selected thread or group must be set in AppState before this
 * screen starts.
 */
package com.elmeria.smsprint.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.databinding.ActivityThemeBinding;
import com.elmeria.smsprint.databinding.ItemTemplateBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;

import ads.EventLogger;
import app.data.AppState;

/**
 * Background picker for the thread (extra "model" 151) or the call group (256) being shown. The
 * pick is stored with the thread or group; a built-in background or plain white is returned as
 * type 2, an image from the device as type 1.
 */
public class ThemeActivity extends AppCompatActivity {

    /**
     * Any other value of the extra, not only 256, takes the call group branches.
     */
    private static final int SMS_MODEL = 151;
    /**
     * Spinner positions index CATEGORIES, FIRST_KEY and BACKGROUNDS alike, so the three arrays
     * must keep the same order and length.
     */
    private static final String[] CATEGORIES = {"business", "love", "mood", "nature", "animals"};
    /** The first number of each category's keys: "mood" runs from mood11 to mood20. */
    private static final int[] FIRST_KEY = {1, 1, 11, 1, 1};
    /**
     * One row of ten drawables per category; the row length sets the grid size.
     */
    private static final int[][] BACKGROUNDS = {
            {R.drawable.x, R.drawable.x2, R.drawable.x3, R.drawable.x4, R.drawable.x5, R.drawable.x6, R.drawable.x7, R.drawable.x8, R.drawable.x9, R.drawable.x10},
            {R.drawable.dg, R.drawable.dg2, R.drawable.dg3, R.drawable.dg4, R.drawable.dg5, R.drawable.dg6, R.drawable.dg7, R.drawable.dg8, R.drawable.dg9, R.drawable.dg10},
            {R.drawable.dg16, R.drawable.dg17, R.drawable.dg18, R.drawable.dg19, R.drawable.dg20, R.drawable.dg21, R.drawable.dg22, R.drawable.dg23, R.drawable.dg24, R.drawable.dg25},
            {R.drawable.pixabay, R.drawable.pixabay2, R.drawable.pixabay3, R.drawable.pixabay4, R.drawable.pixabay5, R.drawable.pixabay6, R.drawable.pixabay7, R.drawable.pixabay8, R.drawable.pixabay9, R.drawable.pixabay10},
            {R.drawable.w, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5, R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.w10}};

    private ActivityThemeBinding binding;
    private int model;
    /**
     * Position of the chosen category; 0, business, until the spinner reports a selection.
     */
    private int category;

    /**
     * Registered in a field initializer, which meets the rule that result launchers be registered
     * before the activity starts; a null Uri comes back when the user leaves the picker.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::onImagePicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreen("theme_page", "screen");
        // Without the extra the screen works on the SMS thread.
        model = getIntent().getIntExtra("model", SMS_MODEL);

        binding.btnBack.setOnRippleCompleteListener(v -> finish());
        binding.test.setOnClickListener(v -> pickImage.launch("image/*"));
        binding.spinnerFolderImage.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, CATEGORIES));
        binding.spinnerFolderImage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                category = position;
                // The grid adapter reads category on every bind, so a full refresh is enough to
                // show the new row.
                binding.rvTheme.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.rvTheme.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvTheme.setAdapter(new TemplateAdapter());
    }

    /** Sets a built-in background (or plain white when resId is 0) and returns type 2. */
    void choose(String key, int resId) {
        if (model == SMS_MODEL) {
            AppState.selectedSmsThread.nameBackGround = key;
            AppState.selectedSmsThread.drawbleBackGround = resId;
            // Dropping any imported image leaves the key and drawable as the only stored
            // background.
            AppState.selectedSmsThread.imageImport = null;
        } else {
            AppState.selectedCallLog.setNameBackGround(key);
            AppState.selectedCallLog.setDrawbleBackGround(resId);
            AppState.selectedCallLog.setImageImport(null);
        }
        finishWith(2);
    }

    private void onImagePicked(Uri uri) {
        // A null Uri means nothing was picked; the screen stays open.
        if (uri == null) {
            return;
        }
        // The whole image is copied into memory in 8 KB reads until read returns -1. A
        // RuntimeException, such as one from a null stream, ends in the toast just like an
        // IOException, and the screen stays open.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            if (model == SMS_MODEL) {
                // Only the image bytes change here; the earlier key and drawable remain on the
                // object.
                AppState.selectedSmsThread.imageImport = bytes.toByteArray();
            } else {
                AppState.selectedCallLog.setImageImport(bytes.toByteArray());
            }
            finishWith(1);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "Cannot open this image", Toast.LENGTH_SHORT).show();
        }
    }

    /** Stores the picked background as FontActivity stores its choice, then returns the type. */
    private void finishWith(int type) {
        // The DAO update runs on a new single-thread executor, off the main thread; the result is
        // set and the screen closed without waiting for the update to finish.
        Executors.newSingleThreadExecutor().execute(() -> {
            if (model == SMS_MODEL) {
                PageMultiDexApplication.database.smsDao().update(AppState.selectedSmsThread);
            } else {
                PageMultiDexApplication.database.callDao().update(AppState.selectedCallLog);
            }
        });
        setResult(Activity.RESULT_OK, new Intent().putExtra("type", type));
        finish();
    }

    /** Plain white first, then the backgrounds of the chosen category. */
    private class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.Holder> {

        @Override
        public int getItemCount() {
            // One extra item for plain white at position 0, so ten backgrounds give eleven cells.
            return BACKGROUNDS[category].length + 1;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // White is stored with the key "white" and resource 0.
            if (position == 0) {
                holder.binding.imgTheme.setImageResource(R.drawable.fc_bg);
                holder.binding.getRoot().setOnClickListener(v -> choose("white", 0));
            } else {
                int resId = BACKGROUNDS[category][position - 1];
                // Positions start one past the white cell, and the key counts from FIRST_KEY: in
                // "mood" (index 2) position 3 gives 11 + 3 - 1 = 13, "mood13", with drawable dg18;
                // in "business" position 1 gives "business1".
                String key = CATEGORIES[category] + (FIRST_KEY[category] + position - 1);
                holder.binding.imgTheme.setImageResource(resId);
                holder.binding.getRoot().setOnClickListener(v -> choose(key, resId));
            }
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemTemplateBinding binding;

            Holder(ItemTemplateBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
