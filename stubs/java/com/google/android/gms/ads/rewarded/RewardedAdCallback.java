/*
 * Stand-in for Google's rewarded-ad show callback (play-services-ads is not served here).
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onRewardedAdClosed() {
    }
}
