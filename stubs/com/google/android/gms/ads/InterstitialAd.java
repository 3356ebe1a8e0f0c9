// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an interstitial that is
// never filled, so isLoaded() stays false and callers go on to their screen at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignored here; the SDK keeps the listener for ad events.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
