package apprepository;

import app.data.AppPreferences;

/**
 * The account state the app keeps in its preferences: whether the user has paid.
 */
public class AppRepository {
    private final AppPreferences preferences;

    AppRepository(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public void setPaid(boolean paid) {
        preferences.setVipAccount(paid);
    }
}
