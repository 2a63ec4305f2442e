/*
 * Leads the user through the two things a backup needs, a Drive login and a Drive folder, and
 * stores both in AppPreferences. Each completed step calls goOn, which opens BackupRestoreActivity
 * and closes this screen once mDriveServiceHelper exists and a folder id is stored. Because
 * mDriveServiceHelper is static, it outlives this activity, so a later visit with both already set
 * passes straight through from onCreate.
 */
package com.elmeria.smsprint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ammarptn.gdriverest.a_2;
import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.databinding.ActivitySetupBinding;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import ads.EventLogger;
import app.data.AppPreferences;
import app.dialog.RenameDialog;

/**
 * Backup set-up: log in to Google Drive and name the backup folder, then go on to the backup
 * screen. The Drive helper is kept in mDriveServiceHelper, where BackupRestoreActivity takes it.
 */
public class SetupActivity extends AppCompatActivity {

    public static a_2 mDriveServiceHelper;
    private ActivitySetupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logScreen("backup_setup_page", "screen");
        AppPreferences preferences = PageMultiDexApplication.preferences;

        // A stored account name rebuilds the helper on every start, so a login saved in an earlier
        // run is reused here.
        if (preferences.getGoogleDriveAccountName() != null) {
            mDriveServiceHelper = new a_2(this, preferences.getGoogleDriveAccountName());
            binding.tvDriveLogin.setText(preferences.getGoogleDriveAccountName());
        }
        binding.tvFolderName.setText(preferences.getFolderNameGoogleDrive());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnLogIn.setOnRippleCompleteListener(v -> logIn());
        binding.btnLoginDrive.setOnClickListener(v -> logIn());
        binding.btnFolderName.setOnClickListener(v -> {
            if (mDriveServiceHelper == null) {
                Toast.makeText(this, "Please log in to Google Drive first", Toast.LENGTH_SHORT).show();
                return;
            }
            // Name, id and label are saved only in the success listener; if the call fails, the
            // preferences keep the previous folder and the screen stays open.
            new RenameDialog(this, name -> mDriveServiceHelper.b(name).addOnSuccessListener(id -> {
                preferences.setFolderNameGoogleDrive(name);
                preferences.setKeyFolderIdGoogleDrive(id);
                binding.tvFolderName.setText(name);
                goOn();
            })).show();
        });
        // Runs once on start, so a user who is already logged in and has a folder set skips this
        // screen.
        goOn();
    }

    private void logIn() {
        GoogleSignIn.signIn()
                .addOnSuccessListener(account -> {
                    // The account is saved before the helper is built, so the next start can
                    // rebuild the helper in onCreate.
                    PageMultiDexApplication.preferences.setGoogleDriveAccountName(account);
                    mDriveServiceHelper = new a_2(this, account);
                    binding.tvDriveLogin.setText(account);
                    goOn();
                })
                .addOnFailureListener(e -> Toast.makeText(this, "Cannot log in to Google Drive", Toast.LENGTH_SHORT).show());
    }

    /** Opens the backup screen once Drive is logged in and the folder is set. */
    private void goOn() {
        // A login without a folder, or a folder id left from before without a helper, keeps the
        // user on this screen.
        if (mDriveServiceHelper != null && PageMultiDexApplication.preferences.getKeyFolderIdGoogleDrive() != null) {
            startActivity(new Intent(this, BackupRestoreActivity.class));
            finish();
        }
    }
}
