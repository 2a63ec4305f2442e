package app.ads;

import androidx.annotation.NonNull;

/**
 * Stand-in for the myTarget SDK's event bus of an ad section (the SDK is not on Maven Central):
 * nothing is posted to it here.
 */
public class EventBus {

    @NonNull
    public static EventBus create() {
        return new EventBus();
    }
}
