/*
 * Runs the permission step of onboarding. The agree button launches one request for the four
 * permissions in Permissions.permissions. onPermissionsResult then either shows a toast and keeps
 * the screen, or records onboarding as done and replaces this screen with MainActivity.
 */
package com.elmeria.smsprint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.databinding.ActivityPermissionBinding;

import java.util.Map;

import ads.EventLogger;
import app.data.Permissions;

/**
 * Onboarding: asks for the SMS, call-log and contacts permissions. Once all are granted the
 * onboarding is marked done and the home screen opens.
 */
public class PermissionActivity extends AppCompatActivity {

    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPermissionBinding binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreen("permission_page", "screen");
        binding.btnAgree.setOnRippleCompleteListener(v -> permissionLauncher.launch(Permissions.permissions));
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        // An empty map, which the contract returns when the request is cancelled, counts as
        // refusal just like a single denied permission; the user can tap agree again.
        if (result.isEmpty() || result.containsValue(false)) {
            Toast.makeText(this, "Please allow the permissions to read your messages and calls", Toast.LENGTH_SHORT).show();
            return;
        }
        PageMultiDexApplication.preferences.setOnboardingDone(true);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }
}
