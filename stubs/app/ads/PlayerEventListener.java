package app.ads;

/**
 * Stand-in for the myTarget SDK's player event listener (the SDK is not on Maven Central): only
 * its type is used.
 */
public interface PlayerEventListener {
}
