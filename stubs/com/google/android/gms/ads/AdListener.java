// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad service, no network.
package com.google.android.gms.ads;

/** Receives the stand-in ad's events; every callback does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
