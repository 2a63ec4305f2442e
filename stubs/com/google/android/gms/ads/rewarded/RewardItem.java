package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads):
 * the reward a rewarded ad grants; the app's callbacks only pass it on.
 */
public interface RewardItem {
}
