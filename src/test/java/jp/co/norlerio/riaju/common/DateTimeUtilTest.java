/*
 * Pins down DateTimeUtil's rules: times are epoch seconds and are shown in Tokyo time, and the
 * talk list and the talk screen label a time by how many days ago it lies. Expected strings are
 * built with threetenbp in the Asia/Tokyo zone from the same now, so the tests hold whatever the
 * JVM's default zone is. The last test covers finished talks: their times are set years back so
 * they sort below running talks, yet they still show today's date.
 */
package jp.co.norlerio.riaju.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilTest {

    @Test
    public void timesAreEpochSecondsShownInTokyoTime() {
        long now = DateTimeUtil.nowSeconds();
        // One second of tolerance covers a tick between the two clock reads.
        assertTrue(Math.abs(now - System.currentTimeMillis() / 1000L) <= 1);
        // The robot delays (afterSeconds) count seconds.
        assertTrue(Math.abs(DateTimeUtil.afterSeconds(300) - now - 300) <= 1);
        assertTrue(Math.abs(DateTimeUtil.nowPlusDays(1) - now - 86400) <= 1);
        // Epoch 0 shows as 09:00 because Tokyo is UTC+9, so the formatter uses Tokyo and not UTC.
        assertEquals("1970-01-01 09:00:00", DateTimeUtil.formatSeconds(0L, DateTimeUtil.TimeFormat.YYYYMMDDHHMMSS_HYPHEN));
        // 2 days and 5 seconds count as 2: the part day is dropped.
        assertEquals(2, DateTimeUtil.daysBetween(0L, 2 * 86400L + 5));
        // Codes "1" and "3" become the Monday and Wednesday characters, joined with no separator.
        assertEquals("月水", DateTimeUtil.weekdayLabelsFromCodes(new String[] {"1", "3"}));
        assertEquals(java.util.Arrays.asList(1, 3), DateTimeUtil.parseWeekdayNumbers(new String[] {"1", "3"}));
    }

    @Test
    public void listAndTalkTimesByHowLongAgo() {
        long now = DateTimeUtil.nowSeconds();
        // The two-line date is joined with this separator.
        String nl = System.getProperty("line.separator");
        ZonedDateTime tokyoNow = ZonedDateTime.ofInstant(Instant.ofEpochSecond(now), ZoneId.of("Asia/Tokyo"));
        String hhmm = tokyoNow.format(DateTimeFormatter.ofPattern("HH:mm"));

        // talk list: today the time, within a week the weekday, older the two-line date
        assertEquals(hhmm, DateTimeUtil.formatRelativeTime(now));
        String[] weekdays = {"月曜日", "火曜日", "水曜日", "木曜日", "金曜日", "土曜日", "日曜日"};
        // getValue runs 1 for Monday to 7 for Sunday, so subtracting 1 indexes the array, which
        // starts at Monday.
        assertEquals(weekdays[tokyoNow.minusDays(3).getDayOfWeek().getValue() - 1],
                DateTimeUtil.formatRelativeTime(now - 3 * 86400L));
        assertEquals(tokyoNow.minusDays(10).format(DateTimeFormatter.ofPattern("yyyy-")) + nl
                        + tokyoNow.minusDays(10).format(DateTimeFormatter.ofPattern("MM-dd")),
                DateTimeUtil.formatRelativeTime(now - 10 * 86400L));

        // talk screen: today the time, any other day the date over the time
        assertEquals(hhmm, DateTimeUtil.formatTalkTime(now));
        // Tokyo has no daylight saving, so the time one day (86400 s) back shows the same HH:mm.
        assertEquals(tokyoNow.minusDays(1).format(DateTimeFormatter.ofPattern("MM/dd")) + nl + hhmm,
                DateTimeUtil.formatTalkTime(now - 86400L));
    }

    @Test
    public void finishedTalksAreDatedBackYearsAndShownAtTheirRealDate() {
        long now = DateTimeUtil.nowSeconds();
        ZonedDateTime tokyoNow = ZonedDateTime.ofInstant(Instant.ofEpochSecond(now), ZoneId.of("Asia/Tokyo"));
        String today = tokyoNow.format(DateTimeFormatter.ofPattern("yyyy-")) + System.getProperty("line.separator")
                + tokyoNow.format(DateTimeFormatter.ofPattern("MM-dd"));

        // bad end: 5 years back, complete: 3 years back, so both sort below the running talks
        long badEnd = DateTimeUtil.startOfLongRangeDay();
        long complete = DateTimeUtil.startOfShortRangeDay();
        // Only the year is compared, which holds wherever in the day the start falls.
        assertEquals(tokyoNow.minusYears(5).getYear(), ZonedDateTime.ofInstant(Instant.ofEpochSecond(badEnd), ZoneId.of("Asia/Tokyo")).getYear());
        assertTrue(badEnd < complete && complete < now);

        // the list tells them from this year's rows and shows them at the day they were set
        assertTrue(DateTimeUtil.isSameDay(now));
        assertFalse(DateTimeUtil.isSameDay(complete));
        // Both offsets are taken off again for display, so a row finished today shows today's date
        // in the two-line list form.
        assertEquals(today, DateTimeUtil.formatAfterLongOffset(badEnd));
        assertEquals(today, DateTimeUtil.formatAfterShortOffset(complete));
    }
}
