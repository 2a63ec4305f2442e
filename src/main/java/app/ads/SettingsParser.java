/*
 * Reads the optional "settings" object from a JSON response and applies its "hasAdditionalAds"
 * flag to the holder. If either the object or the key is missing, the holder keeps its current
 * enabled state.
 */
package app.ads;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class SettingsParser {

    @NonNull
    public static SettingsParser create() {
        return new SettingsParser();
    }

    public void applySettings(@NonNull JSONObject settingsObject, @NonNull OptionalHolder holder) {
        JSONObject settings = settingsObject.optJSONObject("settings");
        if (settings != null) {
            applyHasAdditionalAds(settings, holder);
        }
    }

    public final void applyHasAdditionalAds(@NonNull JSONObject settings, @NonNull OptionalHolder holder) {
        holder.setEnabled(settings.optBoolean("hasAdditionalAds", holder.getEnabled()));
    }
}
