// Stand-in for AdMob's com.google.android.gms.ads.AdRequest (Google Play services ads, not served): a request that carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    // Makes an empty request; only the Builder calls it.
    private AdRequest() {
    }

    // Stand-in for AdRequest.Builder.
    public static final class Builder {

        // Returns a new empty request.
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
