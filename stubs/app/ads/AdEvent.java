package app.ads;

/**
 * Stand-in for the myTarget SDK's ad-section event (the SDK is not on Maven Central): only its
 * type is used.
 */
public class AdEvent {
}
