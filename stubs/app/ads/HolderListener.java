package app.ads;

/**
 * Stand-in for the myTarget SDK's listener of a ListenerHolder (the SDK is not on Maven Central):
 * only its type is used.
 */
public interface HolderListener {
}
