package com.elmeria.smsprint.activity;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.elmeria.smsprint.PageMultiDexApplication;

import billing.BillingRepository;

/**
 * Registers the purchases a screen receives: keeps each subscription, marks the user as paid and
 * sends ACTION_SUCCESSFUL_PURCHASE, which the screens listen for.
 */
public class SubscriptionStatusViewModel extends AndroidViewModel {
    public static final String ACTION_SUCCESSFUL_PURCHASE = "ACTION_SUCCESSFUL_PURCHASE";

    private final BillingRepository repository;

    public SubscriptionStatusViewModel(@NonNull Application application) {
        super(application);
        repository = ((PageMultiDexApplication) application).getBillingRepository();
    }

    public void registerSubscription(String sku, String purchaseToken) {
        repository.registerSubscription(sku, purchaseToken);
        Application application = getApplication();
        application.sendBroadcast(new Intent(ACTION_SUCCESSFUL_PURCHASE).setPackage(application.getPackageName()));
    }
}
