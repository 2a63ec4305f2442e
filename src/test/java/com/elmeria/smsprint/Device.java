package com.elmeria.smsprint;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CallLog;

import com.android.providers.DeviceContentProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ads.AppExecutors;
import org.robolectric.RuntimeEnvironment;

/**
 * Registers the device stand-in (SMS, call log, contacts) and fills it, for the tests and the start.
 */
public class Device {

    public static void register() throws InterruptedException {
        for (String authority : DeviceContentProvider.AUTHORITIES) {
            Robolectric.setupContentProvider(DeviceContentProvider.class, authority);
        }
        clearHomeCache();
    }

    /**
     * On a device java.io.tmpdir, where the screens write the PDFs they share, is the app's cache
     * folder, which the FileProvider serves. The JVM here reads java.io.tmpdir once, so the cache
     * folder is made a link to that folder instead; delete the link after the test.
     */
    public static File cacheIsTmp() throws IOException {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File temp = File.createTempFile("probe", null);
        temp.delete();
        cache.delete();
        Files.createSymbolicLink(cache.toPath(), temp.getParentFile().toPath());
        return cache;
    }

    /** Empties the lists the home screen keeps in the database (one database for the whole run). */
    public static void clearHomeCache() throws InterruptedException {
        CountDownLatch cleared = new CountDownLatch(1);
        AppExecutors.runOnDiskIo(() -> {
            PageMultiDexApplication.database.smsDao().deleteAll();
            PageMultiDexApplication.database.callDao().deleteAll();
            cleared.countDown();
        });
        cleared.await(5, TimeUnit.SECONDS);
    }

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** type 1 received, 2 sent. */
    public static void sms(String address, String body, long date, int type) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        values.put("type", type);
        resolver().insert(Uri.parse("content://sms"), values);
    }

    /** type 1 incoming, 2 outgoing, 3 missed. */
    public static void call(String number, String name, long date, int duration, int type) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.TYPE, type);
        resolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    public static void contact(String name, String number) {
        ContentValues contact = new ContentValues();
        contact.put("display_name", name);
        Uri uri = resolver().insert(Uri.parse("content://com.android.contacts/contacts"), contact);
        ContentValues phone = new ContentValues();
        phone.put("contact_id", Long.parseLong(uri.getLastPathSegment()));
        phone.put("data1", number);
        resolver().insert(Uri.parse("content://com.android.contacts/data/phones"), phone);
    }

    /** A small phone: two threads (one of a contact), two call groups. */
    public static void fill() {
        contact("Alice", "+15551234567");
        sms("+15551234567", "Hello from Alice", 1700000000000L, 1);
        sms("+15551234567", "Hi Alice", 1700000100000L, 2);
        sms("+15559876543", "Your code is 1234", 1700000200000L, 1);
        call("+15551234567", "Alice", 1700000300000L, 65, 1);
        call("+15551234567", "Alice", 1700000400000L, 0, 3);
        call("+15557654321", null, 1700000500000L, 120, 2);
    }
}
