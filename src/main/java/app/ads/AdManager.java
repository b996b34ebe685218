package app.ads;

import android.app.Activity;

import com.elravel.ttspintar.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The app's ads: the banner, the full-screen ad between levels, and the rewarded video whose
 * reward goes to the callback once the video is closed.
 */
public final class AdManager {
    public static AdManager instance;

    public final Activity context;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdCallback callback;

    public interface AdCallback {
        void onDismissed();
    }

    public AdManager(Activity activity) {
        this.context = activity;
    }

    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * interstitialAd must already be set; nothing here creates it.
     */
    public final void loadInterstitialAd() {
        interstitialAd.loadAd(buildAdRequest());
    }

    public final void showInterstitial() {
        // While no ad is loaded this shows nothing, and the call is not kept for later.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public final void loadRewardedAd() {
        rewardedAd = new RewardedAd(context, context.getString(R.string.ad_unit_id_rewarded));
        rewardedAd.loadAd(buildAdRequest(), new RewardedAdLoadCallback() { });
    }

    /**
     * Shows the rewarded video; when it is closed the callback gets the reward and the next video
     * loads.
     */
    public final void showRewardedAd() {
        // A missing or unloaded video starts a new load here.
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            loadRewardedAd();
        }
        rewardedAd.show(context, new RewardedAdCallback() {
            @Override
            public void onRewardedAdClosed() {
                // The callback is optional; with none set, a close only loads the next video.
                if (callback != null) {
                    callback.onDismissed();
                }
                // A rewarded ad shows once, so each close loads a fresh one.
                loadRewardedAd();
            }
        });
    }
}
