package app.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next full-screen ad once the shown one is closed.
 */
public final class AdListenerBridge extends AdListener {
    public final AdManager adManager;

    public AdListenerBridge(AdManager adManager) {
        this.adManager = adManager;
    }

    /**
     * Each close loads the next full-screen ad, so one can be ready for the next break.
     */
    @Override
    public void onAdClosed() {
        adManager.loadInterstitialAd();
    }
}
