/*
 * Checks StampUtil's stamp count and the ad lady's cool-down, both kept in prefs, and the mapping
 * from product id to pack. resetStatics in setUp binds PrefUtil to the current test's application,
 * and resetStamps sets the count to its starting value.
 */
package jp.co.norlerio.riaju.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

/**
 * The stamp counter (pref "stamp_count") and the ad lady's cool-down (pref "stamp_lady_time", seconds).
 */
@RunWith(RobolectricTestRunner.class)
public class StampUtilTest {

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    @Test
    public void countStartsAtThreeAndNeverGoesBelowZero() {
        // resetStamps sets the count to 3.
        StampUtil.resetStamps();
        assertEquals(3, StampUtil.getStampCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(StampUtil.hasStamps());
            StampUtil.useStamp();
        }
        assertEquals(0, StampUtil.getStampCount());
        assertFalse(StampUtil.hasStamps());
        // Using a stamp at 0 leaves the count at 0, not −1.
        StampUtil.useStamp();
        assertEquals(0, StampUtil.getStampCount());

        // Starting from 0, addStamps(50) gives 50.
        StampUtil.addStamps(50);
        assertEquals(50, StampUtil.getStampCount());
    }

    @Test
    public void ladyComesBackThirtyMinutesAfterAVideo() {
        StampUtil.resetStamps();
        // Straight after a reset the cool-down has already run out.
        assertTrue(StampUtil.isLadyTimeExpired());

        long before = DateTimeUtil.nowSeconds();
        // Stores now plus 1800 s; the bounds allow for the clock moving during the call.
        StampUtil.extendLadyTime();
        assertFalse(StampUtil.isLadyTimeExpired());
        long until = PrefUtil.getLong("stamp_lady_time");
        assertTrue(until >= before + 30 * 60 && until <= DateTimeUtil.nowSeconds() + 30 * 60);
    }

    @Test
    public void eachSkuGivesItsPack() {
        // Each product id suffix from a to d gives its own pack; "a" gives the default pack.
        assertEquals(StampUtil.PACK_ID_DEFAULT, StampUtil.getPackId("jp.co.norlerio.riaju.pack.a"));
        assertEquals(StampUtil.PACK_ID_B, StampUtil.getPackId("jp.co.norlerio.riaju.pack.b"));
        assertEquals(StampUtil.PACK_ID_C, StampUtil.getPackId("jp.co.norlerio.riaju.pack.c"));
        assertEquals(StampUtil.PACK_ID_D, StampUtil.getPackId("jp.co.norlerio.riaju.pack.d"));
    }
}
