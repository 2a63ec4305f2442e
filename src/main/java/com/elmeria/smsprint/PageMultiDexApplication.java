/*
 * Application subclass that keeps process-wide state in static fields: subscription SKU ids, ad
 * unit ids and limits, the preferences store, the database and the ad and billing helpers.
 * onCreate fills in the context, preferences and database first, then starts services and remote
 * config, then the ad manager and the app-open manager. A successful remote config fetch
 * overwrites the SKU and ad fields, records splash and function cases in preferences, and may
 * preload a rewarded ad; until then the field initialisers stay in effect. The static case getters
 * parse JSON strings from remote config on each call and fall back to fixed defaults. The SKU
 * quota methods map selectedSku to a per-SKU counter held in preferences.
 */
package com.elmeria.smsprint;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.elmeria.smsprint.help.AppOpenManager;
import com.elmeria.smsprint.inapp.billing.BillingClientLifecycle;
import com.elmeria.smsprint.inapp.billing.BillingInAppClientLifecycle;
import com.elmeria.smsprint.inapp.data.disk.AppDatabase;
import com.elmeria.smsprint.room.SMSPrintDatabase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ads.AdManager;
import ads.ConfigHelper;
import ads.EventLogger;

import helper.AppHelper;

import billing.BillingRepository;

import repository.Repository;

import local.LocalRepository;

import apprepository.AppRepositories;
import apprepository.AppRepository;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.AppPreferences;

import startup.AppInitializer;

public class PageMultiDexApplication extends Application {

    /**
     * Static, so every caller in the process shares one instance, created lazily by the instance
     * getters below.
     */
    public static BillingClientLifecycle billingLifecycle;
    public static BillingInAppClientLifecycle inAppBillingLifecycle;
    /**
     * Assigned at the end of onCreate; the static app-open helpers check it for null before use.
     */
    public static AppOpenManager appOpenManager;

    /**
     * Assigned in onCreate and read by the config callback, canShowAds and the SKU counter
     * methods, so none of those may run before onCreate.
     */
    public static AppPreferences preferences;
    /**
     * SKU ids in effect until a successful remote config fetch replaces them; each splash and
     * offer pair starts out equal, which matters for the branch order in getSelectedSkuQuota.
     */
    public static String monthlySkuSplash = "monthly_subscription_sms_print_19_99";
    public static String monthlySkuOffer = "monthly_subscription_sms_print_19_99";

    public static String freeTrialSkuSplash = "free_trial_subscription_sms_print_49_99";

    public static String weeklySkuSplash = "weekly_subscription_sms_print_9_99";
    public static String weeklySkuOffer = "weekly_subscription_sms_print_9_99";

    public static String yearlySkuSplash = "yearly_subscription_sms_print_29_99";
    public static String yearlySkuOffer = "yearly_subscription_sms_print_29_99";

    public static String weeklySaleOffNewYearSku = "weekly_sale_off_halloween_new_year_xmas";
    public static String monthlySaleOffSku = "sale_off_monthly_subs_sms_print";
    public static String weeklySaleOffSku = "sale_off_weekly_subs_sms_print";
    public static String yearlySaleOffSku = "sale_off_yearly_sms_print";
    public static String customNotificationSku = "sale_off_notification_custom_sms_print";
    public static String lifetimeNotificationSku = "lifetime_subscription_sms_print_29_99";
    public static String subCustomBanner = "BIG_SUB_CUSTOM_BANNER";
    public static String subTitleBanner = "BIG_SUB_TITLE_BANNER";
    public static String subTimeOffer = "BIG_SUB_TIME_OFFER";
    public static String footerOffer = "BIG_FOOTER_OFFER";

    /**
     * One comma-separated string, replaced as a whole by BIG_SUBSCRIPTION_OLD_SKU after a fetch.
     */
    public static String oldSkuList = "monthly_subscription_sms_print_19_99,monthly_subscription_sms_print_9_99," +
            "free_trial_subscription_sms_print_49_99,free_trial_subscription_sms_print_29_99,free_trial_subscription_sms_print_19_99," +
            "weekly_subscription_sms_print_9_99,weekly_subscription_sms_print_3_99," +
            "yearly_subscription_sms_print_29_99,yearly_subscription_sms_print_19_99,yearly_subscription_sms_print_49_99," +
            "weekly_sale_off_halloween_new_year_xmas," +
            "sale_off_monthly_subs_sms_print,sale_off_weekly_subs_sms_print,sale_off_yearly_sms_print," +
            "sale_off_monthly_subs_sms_print_6_99,sale_off_weekly_subs_sms_print_2_79,sale_off_yearly_sms_print_14_99,sale_off_yearly_sms_print_9_99";

    /**
     * Compared by string equality against the SKU fields in getSelectedSkuQuota and
     * incrementSkuCount; a value matching none reads a quota of 1 and increments nothing.
     */
    public static String selectedSku = "free_trial_subscription_sms_print_49_99";

    public static Context appContext;
    public static SMSPrintDatabase database;
    /**
     * Per-instance helper passed into both Repository and LocalRepository by the factory getters
     * below.
     */
    public final AppHelper appHelper = new AppHelper();

    public static Boolean remoteConfigLoaded = false;
    public static String subSplashPage = "sub_splash_page";
    public static String emptyValue = "";
    public static String splashPageName = "splash_page";
    public static String subscriptionName = "subscription";
    /**
     * Set to true only inside the successful fetch callback and never reset in this class.
     */
    public static Boolean remoteConfigFetched = false;

    /**
     * Ad unit ids in effect until the fetch callback overwrites them with the matching
     * BIG_*_ADS_ID values.
     */
    public static String internAdsId = "YOUR_INTERN_ADS_ID";
    public static String internSplashAdsId = "YOUR_INTERN_SPLASH_ADS_ID";
    public static String nativeAdsId = "YOUR_NATIVE_ADS_ID";
    public static String openAdsId = "YOUR_OPEN_ADS_ID";
    public static String rewardedAdsId = "YOUR_REWARDED_ADS_ID";

    /**
     * Overwritten by BIG_INTERN_FREQUENCY and BIG_OPEN_ADS_LIMIT after a successful fetch.
     */
    public static long internFrequency = 30000;
    public static long openAdsLimit = 10;

    /**
     * Written through setAppOpenEnabled and read through isAppOpenEnabled; nothing else in this
     * class consults it.
     */
    public static boolean appOpenEnabled = true;

    /**
     * Caches the first BillingClientLifecycle in the static field and returns that same object on
     * later calls, from any instance.
     */
    public BillingClientLifecycle getBillingLifecycle() {
        if (billingLifecycle == null) {
            billingLifecycle = BillingClientLifecycle.getInstance(PageMultiDexApplication.this);
        }
        return billingLifecycle;
    }

    public BillingInAppClientLifecycle getInAppBillingLifecycle() {
        if (inAppBillingLifecycle == null) {
            inAppBillingLifecycle = BillingInAppClientLifecycle.getInstance(PageMultiDexApplication.this);
        }
        return inAppBillingLifecycle;
    }

    /**
     * Each call asks AppDatabase.getInstance again; nothing is cached here.
     */
    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this);
    }

    public Repository getRepository() {
        return Repository.create(appHelper, getDatabase());
    }

    /**
     * Builds the dependency chain on every call: Repository from appHelper and the AppDatabase,
     * LocalRepository from appHelper and AppRepositories.create(), plus the cached billing
     * lifecycle.
     */
    public BillingRepository getBillingRepository() {
        return BillingRepository.create(getRepository(), getLocalRepository(), getBillingLifecycle());
    }

    public AppRepository getAppRepository() {
        return AppRepositories.create();
    }

    public LocalRepository getLocalRepository() {
        return LocalRepository.create(appHelper, getAppRepository());
    }

    @Override
    public void onCreate() {
        // Order matters here. appContext and preferences are assigned before initServices because
        // EventLogger.init and the config callback use them. appOpenManager is created last, so it
        // is still null while the earlier steps run.
        super.onCreate();
        appContext = getApplicationContext();
        preferences = new AppPreferences(appContext);
        database = SMSPrintDatabase.getInstance(appContext);
        initServices();
        AdManager.getInstance().initialize(appContext);
        appOpenManager = new AppOpenManager(this);
    }

    // Remote config
    public final void initServices() {
        AppInitializer.init(PageMultiDexApplication.this);
        EventLogger.init(appContext);

        // The fetch runs asynchronously; until the listener fires, every static SKU and ad field
        // keeps its initialiser value.
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // 3600 / 60 evaluates to 60, so a fetch within 60 seconds of the previous one is served
        // from the cached config instead of the backend.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600 / 60)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults supply a value for any key that the fetched config lacks.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // On failure nothing below runs: remoteConfigFetched stays false, and no
                        // field or preference changes.
                        if (task.isSuccessful()) {
                            String updated = task.toString();

                            ConfigHelper.onConfigFetched();

                            remoteConfigFetched = true;

                            // Each field is overwritten unconditionally with the active config
                            // value for its key, replacing the initialiser.
                            monthlySkuSplash = FirebaseRemoteConfig.getInstance().getString("BIG_MONTHLY_SKU_SPLASH");
                            monthlySkuOffer = FirebaseRemoteConfig.getInstance().getString("BIG_MONTHLY_SKU_OFFER");

                            freeTrialSkuSplash = FirebaseRemoteConfig.getInstance().getString("BIG_FREE_TRIAL_SKU_SPLASH");

                            weeklySkuSplash = FirebaseRemoteConfig.getInstance().getString("BIG_WEEKLY_SKU_SPLASH");
                            weeklySkuOffer = FirebaseRemoteConfig.getInstance().getString("BIG_WEEKLY_SKU_OFFER");

                            yearlySkuOffer = FirebaseRemoteConfig.getInstance().getString("BIG_YEARLY_SKU_OFFER");
                            yearlySkuSplash = FirebaseRemoteConfig.getInstance().getString("BIG_YEARLY_SKU_SPLASH");

                            weeklySaleOffNewYearSku = FirebaseRemoteConfig.getInstance().getString("BIG_WEEKLY_SALE_OFF_NEW_YEAR_SKU");
                            monthlySaleOffSku = FirebaseRemoteConfig.getInstance().getString("BIG_MONTHLY_SALE_OFF_SKU");
                            weeklySaleOffSku = FirebaseRemoteConfig.getInstance().getString("BIG_WEEKLY_SALE_OFF_SKU");
                            yearlySaleOffSku = FirebaseRemoteConfig.getInstance().getString("BIG_YEARLY_SALE_OFF_SKU");

                            customNotificationSku = FirebaseRemoteConfig.getInstance().getString("BIG_CUSTOM_NOTIFICATION_SKU");
                            lifetimeNotificationSku =  FirebaseRemoteConfig.getInstance().getString("BIG_LIFETIME_NOTIFICATION_SKU");

                            oldSkuList = FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_OLD_SKU");

                            internAdsId = FirebaseRemoteConfig.getInstance().getString("BIG_INTERN_ADS_ID");
                            internSplashAdsId = FirebaseRemoteConfig.getInstance().getString("BIG_INTERN_SPLASH_ADS_ID");
                            nativeAdsId = FirebaseRemoteConfig.getInstance().getString("BIG_NATIVE_ADS_ID");

                            openAdsId = FirebaseRemoteConfig.getInstance().getString("BIG_OPEN_ADS_ID");
                            rewardedAdsId = FirebaseRemoteConfig.getInstance().getString("BIG_REWARDED_ADS_ID");

                            internFrequency = FirebaseRemoteConfig.getInstance().getLong("BIG_INTERN_FREQUENCY");
                            openAdsLimit = FirebaseRemoteConfig.getInstance().getLong("BIG_OPEN_ADS_LIMIT");

                            subCustomBanner = FirebaseRemoteConfig.getInstance().getString("BIG_SUB_CUSTOM_BANNER");
                            subTitleBanner = FirebaseRemoteConfig.getInstance().getString("BIG_SUB_TITLE_BANNER");
                            subTimeOffer = FirebaseRemoteConfig.getInstance().getString("BIG_SUB_TIME_OFFER");

                            footerOffer = FirebaseRemoteConfig.getInstance().getString("BIG_FOOTER_OFFER");

                            // Example: with stored version 16 and remote 18, it stores 18 and sets
                            // the updated flag to false; remote 18 on a later launch changes
                            // nothing; remote 12 is ignored because it is not above 15.
                            long newVersion = FirebaseRemoteConfig.getInstance().getLong("BIG_VERSION_CODE");
                            if (newVersion > 15 && newVersion != preferences.getVersionCode()) {
                                preferences.setUpdatedApp(false);
                                preferences.setVersionCode(newVersion);
                            }

                            // Only the exact string "preload" triggers a rewarded ad load here;
                            // any other value does nothing in this callback.
                            if (FirebaseRemoteConfig.getInstance().getString("BIG_REWARD_CASE").equals("preload")) {
                                AdManager.getInstance().loadRewardedAd(appContext);
                            }

                            // getSplashCase re-parses the JSON on each call. If it returns 2, the
                            // stored value becomes "case_2", and an event is logged only when the
                            // stored value changes, so later launches with the same config log
                            // nothing.
                            if (preferences.getSplashCase().equals("") || (!preferences.getSplashCase().equals("case_" + getSplashCase()))) {
                                preferences.setSplashCase("case_" + getSplashCase());
                                EventLogger.logEvent("sp_property_splash_case", "case_" + getSplashCase());
                            }

                            // Same pattern keyed by the btn_print function case; with no entry for
                            // it, the default "hybrid" is stored and logged once.
                            if (preferences.getPrintFunctionCase().equals("") || (!preferences.getPrintFunctionCase().equals(getFunctionCase("btn_print")))) {
                                preferences.setPrintFunctionCase(getFunctionCase("btn_print"));
                                EventLogger.logEvent("sp_property_function_btn_print_preview_case", getFunctionCase("btn_print"));
                            }

                            if (preferences.getExportFunctionCase().equals("") || (!preferences.getExportFunctionCase().equals(getFunctionCase("btn_export")))) {
                                preferences.setExportFunctionCase(getFunctionCase("btn_export"));
                                EventLogger.logEvent("sp_property_function_btn_backup_preview_case", getFunctionCase("btn_export"));
                            }

                            // The messaging token is requested only after a successful config
                            // fetch; a failed token task returns without doing anything.
                            FirebaseMessaging.getInstance().getToken()
                                    .addOnCompleteListener(new OnCompleteListener<String>() {
                                        @Override
                                        public void onComplete(@NonNull Task<String> task) {
                                            if (!task.isSuccessful()) {
                                                return;
                                            }
                                            // Get new FCM registration token
                                            String token = task.getResult();
                                        }
                                    });
                        }
                    }
                });
    }

    public static void setAppOpenEnabled(boolean value) {
        appOpenEnabled = value;
    }

    /**
     * Returns false until onCreate has created appOpenManager; after that it delegates to
     * isAdAvailable.
     */
    public static boolean isOpenAdAvailable() {
        return appOpenManager != null && appOpenManager.isAdAvailable();
    }

    /**
     * When appOpenManager is null the call does nothing, so the callback is never invoked in that
     * case.
     */
    public static void showOpenAd(@NonNull AppOpenManager.AdCompletionCallback callback) {
        if (appOpenManager != null) {
            appOpenManager.showAdIfAvailable(callback);
        }
    }

    public static void fetchOpenAd() {
        if (appOpenManager != null) {
            appOpenManager.fetchAd();
        }
    }

    /**
     * Reads the BIG_INTERN_CASE JSON on every call and returns the value stored under case_num. It
     * returns "yes" when that key is absent or JSON null, or when the string does not parse as a
     * JSON object. Example: {"home":"no"} gives "no" for "home" and "yes" for "splash".
     */
    public static String getInternCase(String case_num) {
        String result = "yes";
        try {
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_INTERN_CASE"));

            if (!json.isNull(case_num)) {
                result = json.getString(case_num);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same lookup as getInternCase but against BIG_OPEN_ADS_SHOW, with "yes" as the fallback.
     */
    public static String getOpenAdsShow(String splash_show_case) {
        String result = "yes";
        try {
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_OPEN_ADS_SHOW"));

            if (!json.isNull(splash_show_case)) {
                result = json.getString(splash_show_case);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the "case" field of the BIG_SUBSCRIPTION_SPLASH_CASE object. It returns 3 when that
     * field is missing or null, and also when parsing fails or the field cannot be read as an int,
     * because the JSONException is caught.
     */
    public static int getSplashCase() {
        int result = 3;
        try {
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_SPLASH_CASE"));

            if (!json.isNull("case")) {
                result = json.getInt("case");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads another field of the same BIG_SUBSCRIPTION_SPLASH_CASE object as getSplashCase,
     * falling back to "sub_splash_page".
     */
    public static String getSubscriptionPage() {
        String result = "sub_splash_page";
        try {
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_SPLASH_CASE"));

            if (!json.isNull("subscription_page")) {
                result = json.getString("subscription_page");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same object again, reading subscription_style with "SUB_SPLASH_FREE_TRIAL_COMPARED" as the
     * fallback.
     */
    public static String getSubscriptionStyle() {
        String result = "SUB_SPLASH_FREE_TRIAL_COMPARED";
        try {
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_SPLASH_CASE"));

            if (!json.isNull("subscription_style")) {
                result = json.getString("subscription_style");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Two-level lookup in BIG_SUBSCRIPTION_FUNCTION_CASE: the outer key picks an object, and that
     * object's number_trial_function is returned. Example:
     * {"btn_print":{"number_trial_function":5}} gives 5 for "btn_print". A missing key, or a value
     * under it that is not an object, gives 3.
     */
    public static int getTrialNumber(String case_value) {
        int result = 3;
        try {
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));

            if (!json.isNull(case_value)) {
                // Re-parsing the nested object's text yields a separate JSONObject holding the
                // same values as the nested one.
                JSONObject caseJson = new JSONObject(json.getJSONObject(case_value).toString());

                if (!caseJson.isNull("number_trial_function")) {
                    result = caseJson.getInt("number_trial_function");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same two-level lookup as getTrialNumber, reading number_hybrid_reward with a default of 3.
     */
    public static int getHybridRewardNumber(String case_value) {
        int result = 3;
        try {
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));

            if (!json.isNull(case_value)) {
                JSONObject caseJson = new JSONObject(json.getJSONObject(case_value).toString());

                if (!caseJson.isNull("number_hybrid_reward")) {
                    result = caseJson.getInt("number_hybrid_reward");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the nested "case" string, default "hybrid"; the fetch callback stores this result in
     * preferences for btn_print and btn_export.
     */
    public static String getFunctionCase(String case_value) {
        String result = "hybrid";
        try {
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));

            if (!json.isNull(case_value)) {
                JSONObject caseJson = new JSONObject(json.getJSONObject(case_value).toString());

                if (!caseJson.isNull("case")) {
                    result = caseJson.getString("case");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Nested subscription_style lookup with "sub_convert_weekly" as the default.
     */
    public static String getFunctionStyle(String case_value) {
        String result = "sub_convert_weekly";
        try {
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("BIG_SUBSCRIPTION_FUNCTION_CASE"));

            if (!json.isNull(case_value)) {
                JSONObject caseJson = new JSONObject(json.getJSONObject(case_value).toString());

                if (!caseJson.isNull("subscription_style")) {
                    result = caseJson.getString("subscription_style");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * All three conditions must hold: not a VIP account, no ads-removal purchase, and AdManager
     * initialised. preferences must already have been assigned by onCreate.
     */
    public static boolean canShowAds() {
        return !preferences.isVipAccount() &&
                !preferences.isBoughtNoAds() &&
                AdManager.getInstance().isInitialized();
    }

    public static boolean isAppOpenEnabled() {
        return appOpenEnabled;
    }

    /**
     * Returns the stored counter for the first SKU field equal to selectedSku, or 1 if none match.
     * Order decides ties: with the initial values monthlySkuSplash equals monthlySkuOffer, so the
     * monthly SKU reads the splash counter and the offer branch is not reached.
     */
    public static int getSelectedSkuQuota() {
        if (selectedSku.equals(weeklySkuSplash)) {
            return preferences.getCountWeeklySkuSplash();
        } else if (selectedSku.equals(weeklySkuOffer)) {
            return preferences.getCountWeeklySaleOffSkuAgain();
        } else if (selectedSku.equals(weeklySaleOffSku)) {
            return preferences.getCountWeeklySaleOffSku();
        } else if (selectedSku.equals(monthlySkuSplash)) {
            return preferences.getCountMonthlySkuSplash();
        } else if (selectedSku.equals(monthlySkuOffer)) {
            return preferences.getCountMonthlySkuOffer();
        } else if (selectedSku.equals(monthlySaleOffSku)) {
            return preferences.getCountMonthlySaleOffSku();
        } else if (selectedSku.equals(yearlySkuSplash)) {
            return preferences.getCountYearlySkuSplash();
        } else if (selectedSku.equals(yearlySkuOffer)) {
            return preferences.getCountYearlySkuOffer();
        } else if (selectedSku.equals(yearlySaleOffSku)) {
            return preferences.getCountYearlySaleOffSku();
        } else if (selectedSku.equals(weeklySaleOffNewYearSku)) {
            return preferences.getCountWeeklySaleOffNewYearSku();
        } else if (selectedSku.equals(freeTrialSkuSplash)) {
            return preferences.getCountFreeTrialSkuSplash();
        }
        return 1;
    }

    /**
     * Increments the counter for the first SKU field that matches, with the same tie rule as
     * getSelectedSkuQuota. freeTrialSkuSplash is tested here before weeklySaleOffNewYearSku, the
     * reverse of getSelectedSkuQuota; this matters only if remote config makes the two equal. No
     * match leaves every counter unchanged.
     */
    public static void incrementSkuCount() {
        if (selectedSku.equals(weeklySkuSplash)) {
            preferences.setCountWeeklySkuSplash(preferences.getCountWeeklySkuSplash() + 1);
        } else if (selectedSku.equals(weeklySkuOffer)) {
            preferences.setCountWeeklySkuOffer(preferences.getCountWeeklySaleOffSkuAgain() + 1);
        } else if (selectedSku.equals(weeklySaleOffSku)) {
            preferences.setCountWeeklySaleOffSku(preferences.getCountWeeklySaleOffSku() + 1);
        } else if (selectedSku.equals(monthlySkuSplash)) {
            preferences.setCountMonthlySkuSplash(preferences.getCountMonthlySkuSplash() + 1);
        } else if (selectedSku.equals(monthlySkuOffer)) {
            preferences.setCountMonthlySkuOffer(preferences.getCountMonthlySkuOffer() + 1);
        } else if (selectedSku.equals(monthlySaleOffSku)) {
            preferences.setCountMonthlySaleOffSku(preferences.getCountMonthlySaleOffSku() + 1);
        } else if (selectedSku.equals(yearlySkuSplash)) {
            preferences.setCountYearlySkuSplash(preferences.getCountYearlySkuSplash() + 1);
        } else if (selectedSku.equals(yearlySkuOffer)) {
            preferences.setCountYearlySkuOffer(preferences.getCountYearlySkuOffer() + 1);
        } else if (selectedSku.equals(yearlySaleOffSku)) {
            preferences.setCountYearlySaleOffSku(preferences.getCountYearlySaleOffSku() + 1);
        } else if (selectedSku.equals(freeTrialSkuSplash)) {
            preferences.setCountFreeTrialSkuSplash(preferences.getCountFreeTrialSkuSplash() + 1);
        } else if (selectedSku.equals(weeklySaleOffNewYearSku)) {
            preferences.setCountWeeklySaleOffNewYearSku(preferences.getCountWeeklySaleOffNewYearSku() + 1);
        }
    }
}
