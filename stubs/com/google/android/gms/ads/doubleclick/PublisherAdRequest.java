// Stand-in for AdMob's com.google.android.gms.ads.doubleclick.PublisherAdRequest (Google Play services ads, not served): a request that carries nothing.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    // Makes an empty request; only the Builder calls it.
    private PublisherAdRequest() {
    }

    // Stand-in for PublisherAdRequest.Builder.
    public static final class Builder {

        // Returns a new empty request.
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
