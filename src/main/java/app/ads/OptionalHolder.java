/*
 * Holds at most one RequestConfig payload next to an enabled flag that defaults to true.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OptionalHolder extends ListenerHolder {

    public boolean enabled = true;
    @Nullable
    public RequestConfig payload;

    public OptionalHolder() {
    }

    @NonNull
    public static OptionalHolder create() {
        return new OptionalHolder();
    }

    @Override
    public int count() {
        // Reports 1 when a payload is set and 0 otherwise; the enabled flag does not change the
        // count.
        return payload == null ? 0 : 1;
    }

    public void setPayload(@Nullable RequestConfig payload) {
        this.payload = payload;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Nullable
    public RequestConfig getPayload() {
        return payload;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

}
