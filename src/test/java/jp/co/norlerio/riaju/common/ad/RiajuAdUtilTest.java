package jp.co.norlerio.riaju.common.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/**
 * The tab screen's ad policy, one thing per call: the interstitial after an alarm or a call
 * (pref "aa"), else the review prompt when due, else the interstitial a closed talk left pending.
 * (The review dialog itself is ReviewUtilTest's; no activity is needed to see which way it went.)
 */
@RunWith(RobolectricTestRunner.class)
public class RiajuAdUtilTest {

    private InterstitialAd ad;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        ad = new InterstitialAd(RuntimeEnvironment.getApplication());
        RiajuAdUtil.interstitialPending = false;
        PrefUtil.putLong("o", DateTimeUtil.nowPlusDays(1)); // review not due yet
    }

    @Test
    public void afterAnAlarmTheInterstitialComesFirstAndOnlyOnce() {
        PrefUtil.putBoolean("aa", true);
        RiajuAdUtil.interstitialPending = true;
        PrefUtil.putLong("o", DateTimeUtil.nowSeconds()); // review due as well
        RiajuAdUtil.showAdFlow(null, ad);
        assertFalse(PrefUtil.getBoolean("aa"));
        assertFalse(RiajuAdUtil.interstitialPending);
        assertFalse(PrefUtil.getBoolean("p"));            // no review prompt this time
    }

    @Test
    public void dueReviewGoesBeforeAPendingInterstitial() {
        RiajuAdUtil.interstitialPending = true;
        PrefUtil.putLong("o", DateTimeUtil.nowSeconds());
        RiajuAdUtil.showAdFlow(null, ad);
        assertTrue(PrefUtil.getBoolean("p"));             // first review prompt given
        assertTrue(RiajuAdUtil.interstitialPending);       // the interstitial waits

        PrefUtil.putBoolean("r", true);                   // reviewed: no longer due
        RiajuAdUtil.showAdFlow(null, ad);
        assertFalse(RiajuAdUtil.interstitialPending);
    }
}
