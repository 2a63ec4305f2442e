/*
 * Forwards subscription saves to the database helper on the disk executor, so callers never wait
 * on the write.
 */
package repository;

import com.elmeria.smsprint.inapp.data.disk.AppDatabase;

import helper.AppHelper;

/**
 * Keeps registered subscriptions in the AppDatabase, writing on the disk executor.
 */
public class Repository {
    private final AppHelper helper;
    private final AppDatabase database;

    private Repository(AppHelper helper, AppDatabase database) {
        this.helper = helper;
        this.database = database;
    }

    public static Repository create(AppHelper helper, AppDatabase database) {
        return new Repository(helper, database);
    }

    public void saveSubscription(String sku, String purchaseToken) {
        // Repeated saves for one SKU overwrite its row, since AppDatabase replaces on conflict.
        helper.runOnDiskIo(() -> database.saveSubscription(sku, purchaseToken));
    }
}
