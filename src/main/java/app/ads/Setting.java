/*
 * A name/value pair fixed at construction, plus an enabled flag that starts true and can be
 * toggled later without touching either string.
 */
package app.ads;

import androidx.annotation.NonNull;

public class Setting {
    @NonNull
    public final String name;
    @NonNull
    public final String value;
    public boolean enabled = true;

    public Setting(@NonNull String name, @NonNull String value) {
        this.name = name;
        this.value = value;
    }

    @NonNull
    public static Setting create(@NonNull String name, @NonNull String value) {
        return new Setting(name, value);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
