// Stand-in for PartyTrack's it.partytrack.sdk.Track (install and payment tracking, not served): every call does nothing.
package it.partytrack.sdk;

import android.content.Context;

public final class Track {

    // Not made: all members are static.
    private Track() {
    }

    // Sets debug mode; does nothing.
    public static void setDebugMode(boolean debug) {
    }

    // Starts tracking for an app id and key; does nothing.
    public static void start(Context context, int appId, String appKey) {
    }

    // Reports a payment (item, price, currency, quantity); does nothing.
    public static void payment(String itemName, float price, String currency, int quantity) {
    }
}
