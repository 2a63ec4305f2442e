package com.my.target;

/**
 * Stand-in for the myTarget SDK's obfuscated video engine type (the SDK is not on Maven Central).
 */
public interface r_2 {
}
