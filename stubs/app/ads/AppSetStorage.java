package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the myTarget SDK's storage (the SDK is not on Maven Central): keeps the App Set id,
 * its scope (-1 until one is stored) and the ad flags in shared preferences.
 */
public class AppSetStorage {

    @NonNull
    public final SharedPreferences preferences;

    public AppSetStorage(@NonNull Context context) {
        preferences = context.getSharedPreferences("mytarget_prefs", Context.MODE_PRIVATE);
    }

    @NonNull
    public static AppSetStorage from(@NonNull Context context) {
        return new AppSetStorage(context);
    }

    @NonNull
    public static AppSetStorage getInstance(@NonNull Context context) {
        return from(context);
    }

    @Nullable
    public String getId() {
        return preferences.getString("asid", null);
    }

    public void setId(@Nullable String id) {
        preferences.edit().putString("asid", id).apply();
    }

    public int getScope() {
        return preferences.getInt("asis", -1);
    }

    public void setScope(int scope) {
        preferences.edit().putInt("asis", scope).apply();
    }

    public void updateFlags(int flags) {
        preferences.edit().putInt("flags", flags).apply();
    }
}
