package jp.co.norlerio.riaju.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilTest {

    @Test
    public void timesAreEpochSecondsShownInTokyoTime() {
        long now = DateTimeUtil.nowMillis();
        assertTrue(Math.abs(now - System.currentTimeMillis() / 1000L) <= 1);
        // The robot delays (nowPlusHours) and afterSeconds both count seconds.
        assertTrue(Math.abs(DateTimeUtil.nowPlusHours(60) - now - 60) <= 1);
        assertTrue(Math.abs(DateTimeUtil.afterSeconds(300) - now - 300) <= 1);
        assertTrue(Math.abs(DateTimeUtil.nowPlusDays(1) - now - 86400) <= 1);
        assertEquals("1970-01-01 09:00:00", DateTimeUtil.formatMillis(0L, DateTimeUtil.TimeFormat.YYYYMMDDHHMMSS_HYPHEN));
        assertEquals(2, DateTimeUtil.daysBetween(0L, 2 * 86400L + 5));
        assertEquals("月水", DateTimeUtil.weekdayLabelsFromCodes(new String[] {"1", "3"}));
        assertEquals(java.util.Arrays.asList(1, 3), DateTimeUtil.parseWeekdayNumbers(new String[] {"1", "3"}));
    }
}
