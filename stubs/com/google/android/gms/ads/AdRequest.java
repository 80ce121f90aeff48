// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad service, no network.
package com.google.android.gms.ads;

/** A request carries nothing here. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
