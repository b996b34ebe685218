/*
 * Stand-in for Google's rewarded-ad load callback (play-services-ads is not served here).
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }
}
