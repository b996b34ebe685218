/*
 * Stand-in for Google's rewarded video ad (play-services-ads is not served here): nothing is
 * fetched or shown; a load succeeds at once, and show reports the video watched and closed.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loaded = true;
        callback.onRewardedAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        // Unlike the real ad, reports no reward.
        callback.onRewardedAdClosed();
    }
}
