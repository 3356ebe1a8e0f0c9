// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad listener. Its
// callbacks are never called, since the stand-in never fills an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The SDK class also has load, open and click callbacks; only this one exists here.
     */
    public void onAdClosed() {
    }
}
