// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the AdMob network whose
// extras carry "npa".
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
