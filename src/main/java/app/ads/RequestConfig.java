/*
 * Request settings layered on AdBanner: an optional token, an optional source URL, and a timeout
 * in seconds that defaults to 60. Accessors do no validation, so null strings and zero or negative
 * timeouts are stored as given.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RequestConfig extends AdBanner {
    @Nullable
    public String token;
    @Nullable
    public String sourceUrl;
    public int timeoutSeconds = 60;

    @NonNull
    public static RequestConfig create() {
        return new RequestConfig();
    }

    @Nullable
    public String getToken() {
        return this.token;
    }

    @Nullable
    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public void setToken(@Nullable String token) {
        this.token = token;
    }

    public void setSourceUrl(@Nullable String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
}
