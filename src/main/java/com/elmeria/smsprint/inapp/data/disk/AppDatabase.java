/*
 * Opens a SQLite file holding one table, created on first open, and writes to it through
 * saveSubscription; one helper is kept and handed out for the current application context.
 */
package com.elmeria.smsprint.inapp.data.disk;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The subscriptions registered on this device: one row per SKU with its latest purchase token.
 * One instance per application.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static AppDatabase instance;

    private final Context context;

    private AppDatabase(Context context) {
        super(context, "subscriptions.db", null, 1);
        this.context = context;
    }

    public static synchronized AppDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A caller with a different application context gets a new helper, which replaces the one
        // kept.
        if (instance == null || instance.context != appContext) {
            instance = new AppDatabase(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // sku as primary key allows one row per SKU; registered_at holds milliseconds since the
        // epoch.
        db.execSQL("CREATE TABLE subscription_status (sku TEXT PRIMARY KEY NOT NULL, purchase_token TEXT NOT NULL, registered_at INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveSubscription(String sku, String purchaseToken) {
        ContentValues values = new ContentValues();
        values.put("sku", sku);
        values.put("purchase_token", purchaseToken);
        values.put("registered_at", System.currentTimeMillis());
        // CONFLICT_REPLACE turns a second save for the same SKU into an overwrite that leaves the
        // newer token and time. getWritableDatabase may open or create the file, so calls belong
        // off the main thread.
        getWritableDatabase().insertWithOnConflict("subscription_status", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
