/*
 * Builds AdMob and publisher ad requests with default settings and no targeting; RiajuAdUtil uses
 * the plain one to reload interstitials.
 */
package jp.co.norlerio.riaju.common.ad;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class AdmobUtil {

    public static AdRequest createAdRequest() {
        return new AdRequest.Builder()
                .build();
    }

    public static PublisherAdRequest createPublisherAdRequest() {
        return new PublisherAdRequest.Builder()
                .build();
    }

}
