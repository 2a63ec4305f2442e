package com.my.target;

/**
 * Stand-in for the myTarget SDK's obfuscated slot config (the SDK is not on Maven Central): only
 * its type is used.
 */
public class z0_2 {
}
