package apprepository;

import com.elmeria.smsprint.PageMultiDexApplication;

/**
 * Builds the AppRepository over the application's preferences.
 */
public class AppRepositories {
    public static AppRepository create() {
        return new AppRepository(PageMultiDexApplication.preferences);
    }
}
