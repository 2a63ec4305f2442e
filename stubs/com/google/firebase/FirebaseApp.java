package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common, not served by Maven
 * Central): holds the application context that the other Firebase stand-ins read. Each
 * initializeApp call starts a new app, so a new Application gets fresh Firebase instances.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        defaultApp = new FirebaseApp(context.getApplicationContext());
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
