// Stand-in for AdMob's com.google.android.gms.ads.InterstitialAd (Google Play services ads, not served): it never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    // Makes an interstitial for the given context.
    public InterstitialAd(Context context) {
    }

    // Takes the ad unit id, which no request here needs.
    public void setAdUnitId(String adUnitId) {
    }

    // Takes the listener; no ad event ever reaches it.
    public void setAdListener(AdListener adListener) {
    }

    // Asks for an ad; none is ever served, so nothing loads.
    public void loadAd(AdRequest request) {
    }

    // Always false: there is never an ad to show.
    public boolean isLoaded() {
        return false;
    }

    // Shows nothing, as no ad is ever loaded.
    public void show() {
    }
}
