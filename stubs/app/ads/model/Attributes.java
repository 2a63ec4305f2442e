package app.ads.model;

/**
 * Stand-in for the myTarget SDK's attribute set of a config entry (the SDK is not on Maven
 * Central): nothing reads or writes it here.
 */
public class Attributes {
}
