package com.elmeria.smsprint.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elmeria.smsprint.databinding.ActivityBackupNotFoundBinding;

/**
 * Shown when Drive holds no backup to restore; back returns to the backup screen.
 */
public class BackupNotFoundActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBackupNotFoundBinding binding = ActivityBackupNotFoundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnRippleCompleteListener(v -> finish());
    }
}
