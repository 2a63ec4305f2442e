package app.ads;

/**
 * Stand-in for the myTarget SDK's float comparison helper (the SDK is not on Maven Central):
 * orders two floats as Float.compare does.
 */
public final class ValueComparator {

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}
