package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads):
 * the result of loading a rewarded ad.
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
