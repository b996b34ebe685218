/*
 * Stand-in for Google's ad listener (play-services-ads is not served here).
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
