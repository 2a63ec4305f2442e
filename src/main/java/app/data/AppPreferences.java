/*
 * Wraps one private SharedPreferences file, "sms_print_app", behind typed getters and setters for
 * app flags, counters, backup totals, display prices and purchase state. Every getter passes its
 * own default, so a key never written returns that default on a fresh install. All setters share
 * the one Editor made in the constructor: each puts a value and then calls apply, which saves to
 * disk in the background, or commit, which saves before returning. The methods near the end are
 * aliases over the same keys, so several method names can change one stored value.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private final String VERSION_CODE = "VERSION_CODE";

    private final String IS_FIRST_TIME_LAUNCH = "IS_FIRST_TIME_LAUNCH";

    private final String IS_VIP_ACCOUNT = "IS_VIP_ACCOUNT";

    /**
     * Public, so other code can read keys directly; a value written with apply is visible here at
     * once, because apply updates the in-memory map before the disk write finishes.
     */
    public final SharedPreferences preferences;
    /**
     * One Editor reused by every setter; any put made through this public field stays pending
     * until the next apply or commit made by any setter.
     */
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app, and within one process every call with this
        // name returns the same preferences object, so separate instances of this class see each
        // other's writes.
        preferences = context.getSharedPreferences("sms_print_app", Context.MODE_PRIVATE);
        // Created once here; edits from all setters collect in this Editor until apply or commit
        // sends them out.
        editor = preferences.edit();
    }
    public void setFirstRunApp(boolean firstRunApp) {
        editor.putBoolean("is_first_run_app", firstRunApp);
        editor.apply();
    }

    /**
     * Defaults to true, so notifications count as allowed until setAllowToDisplayNotification
     * stores false.
     */
    public boolean isAllowToDisplayNotification() {
        return preferences.getBoolean("IS_ALLOW_TO_DISPLAY_NOTIFICATION", true);
    }

    private final String TIMESTAMP_NOTIFICATION = "TIMESTAMP_NOTIFICATION";

    public void setAllowToDisplayNotification(boolean allow) {
        editor.putBoolean("IS_ALLOW_TO_DISPLAY_NOTIFICATION", allow);
        editor.apply();
    }

    /**
     * Returns 0 until a timestamp is stored, so System.currentTimeMillis() minus this value is
     * then the whole epoch offset in milliseconds.
     */
    public long getTimestampNotification() {
        return preferences.getLong(TIMESTAMP_NOTIFICATION, 0L);
    }

    public void setTimestampNotification(long timestamp) {
        editor.putLong(TIMESTAMP_NOTIFICATION, timestamp);
        editor.apply();
    }


    /**
     * Falls back to the name "SMS Print" until another folder name is stored.
     */
    public String getFolderNameGoogleDrive() {
        return preferences.getString("KEY_FOLDER_NAME_GOOGLE_DRIVE", "SMS Print");
    }

    public void setFolderNameGoogleDrive(String folderName) {
        editor.putString("KEY_FOLDER_NAME_GOOGLE_DRIVE", folderName);
        editor.apply();
    }

    /**
     * Null until an id is stored, so callers have to handle null before using the folder id.
     */
    public String getKeyFolderIdGoogleDrive() {
        return preferences.getString("key_folder_id_google_drive", null);
    }

    public void setKeyFolderIdGoogleDrive(String id) {
        editor.putString("key_folder_id_google_drive", id);
        editor.apply();
    }

    /**
     * Null until an account name is stored.
     */
    public String getGoogleDriveAccountName() {
        return preferences.getString("GOOGLE_DRIVE_ACCOUNT_NAME", null);
    }

    public void setGoogleDriveAccountName(String name) {
        editor.putString("GOOGLE_DRIVE_ACCOUNT_NAME", name);
        editor.apply();
    }

    /**
     * Until a date is stored, the default value passed here comes back; getLastOpenDate reads the
     * same key.
     */
    public String getCurrentDate() {
        return preferences.getString("CURRENT_DATE", "");
    }

    public void setCurrentDate(String date) {
        editor.putString("CURRENT_DATE", date);
        // commit saves to disk before returning and blocks the calling thread while it does,
        // unlike the apply used by most setters.
        editor.commit();
    }

    private final String BOUGHT_NO_ADS = "BOUGHT_NO_ADS";

    /**
     * False until setBoughtNoAds or setInAppPurchased stores true.
     */
    public boolean isBoughtNoAds() {
        return preferences.getBoolean(BOUGHT_NO_ADS, false);
    }

    public void setBoughtNoAds(boolean boughtNoAds) {
        editor.putBoolean(BOUGHT_NO_ADS, boughtNoAds);
        editor.commit();
    }

    /**
     * Prices are kept as display text with currency sign and comma, not as numbers; until a price
     * is stored, the literal default passed here is returned.
     */
    public String getMonthlySaleOffSkuPrice() {
        return preferences.getString("MONTHLY_SALE_OFF_SKU_PRICE", "14,99$");
    }

    /**
     * Stores whatever text it is given; nothing checks the format.
     */
    public void setMonthlySaleOffSkuPrice(String monthlyPrice) {
        editor.putString("MONTHLY_SALE_OFF_SKU_PRICE", monthlyPrice);
        editor.apply();
    }

    public String getYearlySaleOffSkuPrice() {
        return preferences.getString("YEARLY_SALE_OFF_SKU_PRICE", "29,99$");
    }

    public void setYearlySaleOffSkuPrice(String yearlyPrice) {
        editor.putString("YEARLY_SALE_OFF_SKU_PRICE", yearlyPrice);
        editor.apply();
    }

    /**
     * Every price getter below follows the same pattern: the literal default is returned until its
     * setter stores text under its key.
     */
    public String getCustomNotificationSkuPrice() {
        return preferences.getString("CUSTOM_NOTIFICATION_SKU_PRICE", "6,99$");
    }

    public void setCustomNotificationSkuPrice(String monthlyPrice) {
        editor.putString("CUSTOM_NOTIFICATION_SKU_PRICE", monthlyPrice);
        editor.apply();
    }

    public String getMonthlySkuSplashPrice() {
        return preferences.getString("MONTHLY_SKU_SPLASH_PRICE", "19,99$");
    }

    public void setMonthlySkuSplashPrice(String price) {
        editor.putString("MONTHLY_SKU_SPLASH_PRICE", price);
        editor.apply();
    }

    public String getMonthlySkuOfferPrice() {
        return preferences.getString("MONTHLY_SKU_OFFER_PRICE", "19,99$");
    }

    public void setMonthlySkuOfferPrice(String monthlySkuOfferPrice) {
        editor.putString("MONTHLY_SKU_OFFER_PRICE", monthlySkuOfferPrice);
        editor.apply();
    }

    public String getYearlySkuSplashPrice() {
        return preferences.getString("YEARLY_SKU_SPLASH_PRICE", "29,99$");
    }

    public void setYearlySkuSplashPrice(String price) {
        editor.putString("YEARLY_SKU_SPLASH_PRICE", price);
        editor.apply();
    }

    public String getYearlySkuOfferPrice() {
        return preferences.getString("YEARLY_SKU_OFFER_PRICE", "29,99$");
    }

    public void setYearlySkuOfferPrice(String yearlySkuOfferPrice) {
        editor.putString("YEARLY_SKU_OFFER_PRICE", yearlySkuOfferPrice);
        editor.apply();
    }

    public String getWeeklySkuSplashPrice() {
        return preferences.getString("WEEKLY_SKU_SPLASH_PRICE", "9,99$");
    }

    public void setWeeklySkuSplashPrice(String price) {
        editor.putString("WEEKLY_SKU_SPLASH_PRICE", price);
        editor.apply();
    }

    public String getWeeklySkuOfferPrice() {
        return preferences.getString("WEEKLY_SKU_OFFER_PRICE", "9,99$");
    }

    public void setWeeklySkuOfferPrice(String weeklySkuOfferPrice) {
        editor.putString("WEEKLY_SKU_OFFER_PRICE", weeklySkuOfferPrice);
        editor.apply();
    }

    public String getLifetimeNotificationSkuPrice() {
        return preferences.getString("LIFETIME_NOTIFICATION_SKU_PRICE", "29.99$");
    }

    public void setLifetimeNotificationSkuPrice(String price) {
        editor.putString("LIFETIME_NOTIFICATION_SKU_PRICE", price);
        editor.apply();
    }

    public String getFreeTrialSkuSplashPrice() {
        return preferences.getString("FREE_TRIAL_SKU_SPLASH_PRICE", "49,99$");
    }

    public void setFreeTrialSkuSplashPrice(String freeTrialSkuSplashPrice) {
        editor.putString("FREE_TRIAL_SKU_SPLASH_PRICE", freeTrialSkuSplashPrice);
        editor.apply();
    }


    public String getWeeklySaleOffSkuPrice() {
        return preferences.getString("WEEKLY_SALE_OFF_SKU_PRICE", "6,99$");
    }

    public void setWeeklySaleOffSkuPrice(String weeklySkuOfferPrice) {
        editor.putString("WEEKLY_SALE_OFF_SKU_PRICE", weeklySkuOfferPrice);
        editor.apply();
    }

    public String getWeeklySaleOffNewYearSkuPrice() {
        return preferences.getString("WEEKLY_SALE_OFF_NEW_YEAR_SKU_PRICE", "6,99$");
    }

    public void setWeeklySaleOffNewYearSkuPrice(String weeklySkuOfferPrice) {
        editor.putString("WEEKLY_SALE_OFF_NEW_YEAR_SKU_PRICE", weeklySkuOfferPrice);
        editor.apply();
    }
    public long getVersionCode() {
        // Returns 3 when no code has been stored, so the first comparison against a stored code
        // runs against 3 rather than 0.
        return preferences.getLong(VERSION_CODE, 3);
    }
    public void setVersionCode(long code) {
        editor.putLong(VERSION_CODE, code);
        // Saved with commit, so the new code is on disk before the method returns.
        editor.commit();
    }

    public int getCountShowOpenAds() {
        // Counter of shown open ads, 0 on a fresh install; the setter overwrites the value, so
        // callers pass the new total and not an increment.
        return preferences.getInt("COUNT_SHOW_OPEN_ADS", 0);
    }

    public void setCountShowOpenAds(int openAdsCount) {
        editor.putInt("COUNT_SHOW_OPEN_ADS", openAdsCount);
        // commit saves the count before returning.
        editor.commit();
    }

    public boolean isFirstOpen() {
        // Defaults to true until setIsFirstOpen stores false.
        return preferences.getBoolean("IS_FIRST_OPEN", true);
    }

    public void setIsFirstOpen(boolean isFirstOpen) {
        editor.putBoolean("IS_FIRST_OPEN", isFirstOpen);
        editor.apply();
    }

    /**
     * Each sale and offer counter below defaults to 0, and its setter stores the total it is given
     * with apply instead of adding to the current value.
     */
    public int getCountMonthlySaleOffSku() {
        return preferences.getInt("COUNT_MONTHLY_SALE_OFF_SKU", 0);
    }

    public void setCountMonthlySaleOffSku(int count) {
        editor.putInt("COUNT_MONTHLY_SALE_OFF_SKU", count);
        editor.apply();
    }

    public int getCountMonthlySkuSplash() {
        return preferences.getInt("COUNT_MONTHLY_SKU_SPLASH", 0);
    }

    public void setCountMonthlySkuSplash(int count) {
        editor.putInt("COUNT_MONTHLY_SKU_SPLASH", count);
        editor.apply();
    }

    public int getCountMonthlySkuOffer() {
        return preferences.getInt("COUNT_MONTHLY_SKU_OFFER", 0);
    }

    public void setCountMonthlySkuOffer(int count) {
        editor.putInt("COUNT_MONTHLY_SKU_OFFER", count);
        editor.apply();
    }

    public int getCountYearlySkuSplash() {
        return preferences.getInt("COUNT_YEARLY_SKU_SPLASH", 0);
    }

    public void setCountYearlySkuSplash(int count) {
        editor.putInt("COUNT_YEARLY_SKU_SPLASH", count);
        editor.apply();
    }

    public int getCountYearlySkuOffer() {
        return preferences.getInt("COUNT_YEARLY_SKU_OFFER", 0);
    }

    public void setCountYearlySkuOffer(int count) {
        editor.putInt("COUNT_YEARLY_SKU_OFFER", count);
        editor.apply();
    }

    public int getCountWeeklySkuSplash() {
        return preferences.getInt("COUNT_WEEKLY_SKU_SPLASH", 0);
    }

    public void setCountWeeklySkuSplash(int count) {
        editor.putInt("COUNT_WEEKLY_SKU_SPLASH", count);
        editor.apply();
    }

    public int getCountWeeklySkuOffer() {
        return preferences.getInt("COUNT_WEEKLY_SKU_OFFER", 0);
    }

    public void setCountWeeklySkuOffer(int count) {
        editor.putInt("COUNT_WEEKLY_SKU_OFFER", count);
        editor.apply();
    }


    public int getCountWeeklySaleOffSku() {
        return preferences.getInt("COUNT_WEEKLY_SALE_OFF_SKU", 0);
    }

    public void setCountWeeklySaleOffSku(int count) {
        editor.putInt("COUNT_WEEKLY_SALE_OFF_SKU", count);
        editor.apply();
    }

    public int getCountFreeTrialSkuSplash() {
        return preferences.getInt("COUNT_FREE_TRIAL_SKU_SPLASH", 0);
    }

    public void setCountFreeTrialSkuSplash(int count) {
        editor.putInt("COUNT_FREE_TRIAL_SKU_SPLASH", count);
        editor.apply();
    }

    public int getCountWeeklySaleOffNewYearSku() {
        return preferences.getInt("COUNT_WEEKLY_SALE_OFF_NEW_YEAR_SKU", 0);
    }

    public void setCountWeeklySaleOffNewYearSku(int count) {
        editor.putInt("COUNT_WEEKLY_SALE_OFF_NEW_YEAR_SKU", count);
        editor.apply();
    }

    public int getCountYearlySaleOffSku() {
        return preferences.getInt("COUNT_YEARLY_SALE_OFF_SKU", 0);
    }

    public void setCountYearlySaleOffSku(int count) {
        editor.putInt("COUNT_YEARLY_SALE_OFF_SKU", count);
        editor.apply();
    }
    public int getNumberFreeUseBackup() {
        // Free-use counters start at 0 on a fresh install, so no uses are recorded until a setter
        // writes a count.
        return preferences.getInt("NUMBER_FREE_USE_FUNCTION_BACKUP", 0);
    }

    public void setNumberFreeUseBackup(int number) {
        editor.putInt("NUMBER_FREE_USE_FUNCTION_BACKUP", number);
        editor.apply();
    }
    public int getNumberFreeUseFunctionExport() {
        return preferences.getInt("NUMBER_FREE_USE_FUNCTION_EXPORT", 0);
    }

    public void setNumberFreeUseFunctionExport(int number) {
        editor.putInt("NUMBER_FREE_USE_FUNCTION_EXPORT", number);
        editor.apply();
    }
    public int getNumberFreeUseFunctionPrint() {
        return preferences.getInt("NUMBER_FREE_USE_FUNCTION_PRINT", 0);
    }

    public void setNumberFreeUseFunctionPrint(int number) {
        editor.putInt("NUMBER_FREE_USE_FUNCTION_PRINT", number);
        editor.apply();
    }
    public int getNumberShowReward() {
        // Reward-show counters also start at 0 and are replaced, not incremented, by their
        // setters.
        return preferences.getInt("NUMBER_SHOW_REWARD", 0);
    }

    public void setNumberShowReward(int number) {
        editor.putInt("NUMBER_SHOW_REWARD", number);
        editor.apply();
    }
    public int getNumberShowRewardBackup() {
        return preferences.getInt("NUMBER_SHOW_REWARD_BACKUP", 0);
    }

    public void setNumberShowRewardBackup(int number) {
        editor.putInt("NUMBER_SHOW_REWARD_BACKUP", number);
        editor.apply();
    }
    public String getExportFunctionCase() {
        // Shares the key PROPERTY_EXPORT_FUNCTION_CASE with setExportFunctionCase further down;
        // both sides must keep the same literal.
        return preferences.getString("PROPERTY_EXPORT_FUNCTION_CASE", "");
    }

    public void setOrderId(String orderId) {
        editor.putString("ORDER_ID", orderId);
        // commit saves the order id before returning.
        editor.commit();
    }

    public String getPrintFunctionCase() {
        return preferences.getString("PROPERTY_PRINT_FUNCTION_CASE", "");
    }

    public void setExportFunctionCase(String exportFunctionCase) {
        editor.putString("PROPERTY_EXPORT_FUNCTION_CASE", exportFunctionCase);
        // Saved with commit, so the case value is on disk before the method returns.
        editor.commit();
    }

    public String getSplashCase() {
        // Shares the key PROPERTY_SPLASH_CASE with setSplashCase below.
        return preferences.getString("PROPERTY_SPLASH_CASE", "");
    }

    public void setPrintFunctionCase(String printFunctionCase) {
        editor.putString("PROPERTY_PRINT_FUNCTION_CASE", printFunctionCase);
        editor.commit();
    }

    public void setSplashCase(String splashCase) {
        editor.putString("PROPERTY_SPLASH_CASE", splashCase);
        editor.commit();
    }

    public void setFirstTimeLaunch(boolean isFirstTimeLaunch) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTimeLaunch);
        // Writes under the IS_FIRST_TIME_LAUNCH constant, a key distinct from is_first_run_app and
        // IS_FIRST_OPEN.
        editor.commit();
    }

    public long getLastTimeBackup() {
        // With nothing stored, the default is the current time, so now minus the result is about
        // 0: a call at 1000 ms returns 1000, and 1000 minus 1000 gives 0 elapsed.
        return preferences.getLong("LAST_TIME_BACKUP", System.currentTimeMillis());
    }

    public void setLastTimeBackup(long lastTime) {
        editor.putLong("LAST_TIME_BACKUP", lastTime);
        editor.apply();
    }

    public void setIsHaveBackup(boolean isHaveBackup) {
        // Key HAVE_BACKUP; setHaveBackup further down writes the same key.
        editor.putBoolean("HAVE_BACKUP", isHaveBackup);
        editor.apply();
    }

    public long getLastTotalCallBackup() {
        // Backup totals default to 0 until the setters store counts.
        return preferences.getLong("LAST_TOTAL_CALL_BACKUP", 0);
    }

    public void setLastTotalCallBackup(long lastTotalCallBackup) {
        editor.putLong("LAST_TOTAL_CALL_BACKUP", lastTotalCallBackup);
        editor.apply();
    }

    public long getLastTotalSmsBackup() {
        return preferences.getLong("LAST_TOTAL_SMS_BACKUP", 0);
    }

    public void setLastTotalSmsBackup(long lastTotalSmsBackup) {
        editor.putLong("LAST_TOTAL_SMS_BACKUP", lastTotalSmsBackup);
        editor.apply();
    }

    public boolean isVipAccount() {
        // Defaults to false; every paid-state alias below reads or writes this same key.
        return preferences.getBoolean(IS_VIP_ACCOUNT, false);
    }

    public void setVipAccount(boolean isVipAccount) {
        editor.putBoolean(IS_VIP_ACCOUNT, isVipAccount);
        // Saved with commit, so the paid flag is on disk before the method returns.
        editor.commit();
    }

    public void setUpdatedApp(boolean isUpdatedApp) {
        editor.putBoolean("UPDATED_APP", isUpdatedApp);
        // Saved with commit before returning.
        editor.commit();
    }

    // Other names the screens and the Application use for values kept above.

    public int getCountWeeklySaleOffSkuAgain() {
        // Reads COUNT_WEEKLY_SKU_OFFER, the counter behind getCountWeeklySkuOffer, and not
        // COUNT_WEEKLY_SALE_OFF_SKU.
        return getCountWeeklySkuOffer();
    }

    public String getLastOpenDate() {
        // Same CURRENT_DATE key as getCurrentDate.
        return getCurrentDate();
    }

    public void setLastOpenDate(String date) {
        // Goes through setCurrentDate, so the date is saved with commit.
        setCurrentDate(date);
    }

    public int getOpenAdsShownCount() {
        // Same COUNT_SHOW_OPEN_ADS key as getCountShowOpenAds.
        return getCountShowOpenAds();
    }

    public void setOpenAdsShownCount(int openAdsCount) {
        // Goes through setCountShowOpenAds, so the count is saved with commit.
        setCountShowOpenAds(openAdsCount);
    }

    public void setHaveBackup(boolean isHaveBackup) {
        // Writes HAVE_BACKUP with apply, through setIsHaveBackup.
        setIsHaveBackup(isHaveBackup);
    }

    /**
     * The paid state is the one VIP flag, whichever paywall or check names it, so a purchase on
     * any paywall opens every gate that reads isVipAccount.
     */
    public boolean isPremium() {
        return isVipAccount();
    }

    public boolean isSubscribed() {
        return isVipAccount();
    }

    public void setPremium(boolean premium) {
        // Writes IS_VIP_ACCOUNT with commit, so storing false here also turns off isVipAccount,
        // isPremium and isSubscribed.
        setVipAccount(premium);
    }

    public void setPurchased(boolean purchased) {
        // Same key and commit as setPremium.
        setVipAccount(purchased);
    }

    public void setHasSubscription(boolean hasSubscription) {
        // Same key and commit as setPremium.
        setVipAccount(hasSubscription);
    }

    /**
     * The one-time purchase beside the subscription, kept as the no-ads flag.
     */
    public void setInAppPurchased(boolean inAppPurchased) {
        // Goes through setBoughtNoAds, so the flag is saved with commit under BOUGHT_NO_ADS.
        setBoughtNoAds(inAppPurchased);
    }

    // Splash and paywall state with no key above.

    public boolean isOnboardingDone() {
        // Defaults to false until setOnboardingDone stores true.
        return preferences.getBoolean("IS_ONBOARDING_DONE", false);
    }

    public void setOnboardingDone(boolean onboardingDone) {
        editor.putBoolean("IS_ONBOARDING_DONE", onboardingDone);
        editor.apply();
    }

    public void setAppLaunched(boolean appLaunched) {
        // Saved with apply under IS_APP_LAUNCHED.
        editor.putBoolean("IS_APP_LAUNCHED", appLaunched);
        editor.apply();
    }

    public void setSessionStarted(boolean sessionStarted) {
        // Saved with apply under IS_SESSION_STARTED.
        editor.putBoolean("IS_SESSION_STARTED", sessionStarted);
        editor.apply();
    }

    public boolean isSubscriptionFlowActive() {
        // Defaults to false until setSubscriptionFlowActive stores true.
        return preferences.getBoolean("IS_SUBSCRIPTION_FLOW_ACTIVE", false);
    }

    public void setSubscriptionFlowActive(boolean active) {
        editor.putBoolean("IS_SUBSCRIPTION_FLOW_ACTIVE", active);
        editor.apply();
    }

    public void setSplashSubscriptionPending(boolean pending) {
        editor.putBoolean("IS_SPLASH_SUBSCRIPTION_PENDING", pending);
        editor.apply();
    }

    public boolean isSubNotificationAvailable() {
        // The notification offer is available until false is stored.
        return preferences.getBoolean("IS_SUB_NOTIFICATION_AVAILABLE", true);
    }

    public long getSubPurchaseTime() {
        // 0 means no offer window has started.
        return preferences.getLong("SUB_PURCHASE_TIME", 0);
    }

    public void setSubPurchaseTime(long time) {
        // Storing 0 puts the value back to the "no window started" state read by the getter.
        editor.putLong("SUB_PURCHASE_TIME", time);
        editor.apply();
    }

    /**
     * One flag for a subscription screen being shown; the screens name it three ways.
     */
    public void setSubscriptionShowing(boolean showing) {
        editor.putBoolean("IS_SUBSCRIPTION_SHOWING", showing);
        editor.apply();
    }

    public void setSubSplashShowing(boolean showing) {
        // Writes the same IS_SUBSCRIPTION_SHOWING key as setSubscriptionShowing.
        setSubscriptionShowing(showing);
    }

    public void setSubSplashOpen(boolean open) {
        // Writes the same IS_SUBSCRIPTION_SHOWING key as setSubscriptionShowing.
        setSubscriptionShowing(open);
    }


}
