// Stand-in for AdMob's com.google.android.gms.ads.AdListener (Google Play services ads, not served): callbacks of an ad, all empty.
package com.google.android.gms.ads;

public abstract class AdListener {

    // Called when an ad could not be loaded; does nothing unless overridden.
    public void onAdFailedToLoad(int errorCode) {
    }

    // Called when a shown ad is closed; does nothing unless overridden.
    public void onAdClosed() {
    }
}
