// Stand-in for AdMob's com.google.android.gms.ads.AdView (Google Play services ads, not served): an empty frame that layouts can hold; like a real AdView with no ad, it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    // Makes the view from a layout.
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Asks for a banner; none is ever served, so the view stays empty.
    public void loadAd(AdRequest request) {
    }

    // Resumes the banner; there is none, so it does nothing.
    public void resume() {
    }

    // Pauses the banner; there is none, so it does nothing.
    public void pause() {
    }

    // Releases the banner; there is none, so it does nothing.
    public void destroy() {
    }
}
