package app.data;

import android.Manifest;

/**
 * The permissions the app needs before it can list and restore threads and calls: it reads SMS,
 * reads and writes the call log, and reads contacts for the names.
 */
public class Permissions {
    public static final String[] REQUIRED = {
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CONTACTS
    };

    public static final String[] permissions = REQUIRED;
}
