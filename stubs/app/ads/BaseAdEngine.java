package app.ads;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the myTarget SDK's base of request-data collectors (the SDK is not on Maven
 * Central): keeps the params and events a collector adds.
 */
public class BaseAdEngine {

    @NonNull
    public final Map<String, String> params = new HashMap<>();
    @NonNull
    public final Map<String, String> events = new HashMap<>();

    public synchronized void addParam(@NonNull String key, @NonNull String value) {
        params.put(key, value);
    }

    public synchronized void addEvent(@NonNull String key, @NonNull String value) {
        events.put(key, value);
    }

    public synchronized void clearParams() {
        params.clear();
    }

    public synchronized void clear() {
        params.clear();
        events.clear();
    }
}
