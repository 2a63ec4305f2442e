package com.android.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

/**
 * Stand-in for the phone's own providers: the SMS provider (content://sms, content://sms/inbox,
 * /sent, /draft, /outbox), the call log (content://call_log/calls) and the contacts
 * (content://com.android.contacts/contacts and /data/phones), over one SQLite database with the
 * columns the app reads and writes. As on a phone, an SMS gets the thread of its address (a new
 * one for a new address) and, when it has none, the type of its box; a call gets its normalized
 * number and last-modified time; a contact with a phone row has has_phone_number set; messages
 * and calls are listed newest first when the caller gives no sort order.
 * Register it for each of {@link #AUTHORITIES}.
 */
public class DeviceContentProvider extends ContentProvider {
    public static final String[] AUTHORITIES = {"sms", "call_log", "com.android.contacts"};

    private static final int SMS = 1;
    private static final int SMS_BOX = 2;
    private static final int CALLS = 3;
    private static final int CONTACTS = 4;
    private static final int PHONES = 5;
    private static final String[] BOXES = {"inbox", "sent", "draft", "outbox"};

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("sms", null, SMS);
        MATCHER.addURI("sms", "*", SMS_BOX);
        MATCHER.addURI("call_log", "calls", CALLS);
        MATCHER.addURI("com.android.contacts", "contacts", CONTACTS);
        MATCHER.addURI("com.android.contacts", "data/phones", PHONES);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "device.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, date INTEGER, date_sent INTEGER, read INTEGER DEFAULT 0, type INTEGER, body TEXT)");
                db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER, duration INTEGER, type INTEGER, name TEXT, normalized_number TEXT, last_modified INTEGER)");
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, has_phone_number INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, data1 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        switch (MATCHER.match(uri)) {
            case SMS:
            case SMS_BOX:
                return "sms";
            case CALLS:
                return "calls";
            case CONTACTS:
                return "contacts";
            case PHONES:
                return "phones";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /** The SMS type of a box URI (inbox 1, sent 2, draft 3, outbox 4), else 0. */
    private static int boxType(Uri uri) {
        if (MATCHER.match(uri) != SMS_BOX) return 0;
        for (int i = 0; i < BOXES.length; i++) {
            if (BOXES[i].equals(uri.getLastPathSegment())) return i + 1;
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int type = boxType(uri);
        if (type != 0) {
            selection = DatabaseUtils.concatenateWhere(selection, "type = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{String.valueOf(type)});
        }
        // as on a phone, messages and calls come newest first unless the caller sorts them
        if (sortOrder == null && (table(uri).equals("sms") || table(uri).equals("calls"))) sortOrder = "date DESC";
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues given) {
        String table = table(uri);
        ContentValues values = given == null ? new ContentValues() : new ContentValues(given);
        SQLiteDatabase db = helper.getWritableDatabase();
        long now = System.currentTimeMillis();
        if (table.equals("sms")) {
            int type = boxType(uri);
            if (type != 0 && !values.containsKey("type")) values.put("type", type);
            if (!values.containsKey("date")) values.put("date", now);
            if (!values.containsKey("thread_id")) values.put("thread_id", threadId(db, values.getAsString("address")));
        } else if (table.equals("calls")) {
            String number = values.getAsString("number");
            if (!values.containsKey("normalized_number") && number != null) {
                values.put("normalized_number", PhoneNumberUtils.normalizeNumber(number));
            }
            values.put("last_modified", now);
        }
        long id = db.insert(table, null, values);
        if (id < 0) return null;
        if (table.equals("phones")) {
            db.execSQL("UPDATE contacts SET has_phone_number = 1 WHERE _id = ?", new Object[]{values.getAsLong("contact_id")});
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    /** The thread of an earlier message from the same address, else a new thread. */
    private static long threadId(SQLiteDatabase db, String address) {
        if (address != null) {
            try (Cursor c = db.rawQuery("SELECT thread_id FROM sms WHERE address = ? LIMIT 1", new String[]{address})) {
                if (c.moveToFirst()) return c.getLong(0);
            }
        }
        return DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(thread_id), 0) + 1 FROM sms", null);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }
}
