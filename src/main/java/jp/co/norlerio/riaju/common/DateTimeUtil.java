/*
 * Converts between epoch seconds and dates with ThreeTenBP, formats them with the TimeFormat
 * patterns, and computes day differences, weekday labels and alarm times. Methods built on
 * ZonedDateTime.now() use the device's default zone, while formatting, day differences and weekday
 * lookups from stored seconds use Asia/Tokyo, so results can differ on a device set to another
 * zone. The relative and talk labels combine daysBetween with formatSeconds, and the alarm methods
 * start from todayAt. hasDayChanged keeps its last seen day in preferences and updates it as a
 * side effect.
 */
package jp.co.norlerio.riaju.common;

import java.util.List;
import java.util.Locale;

import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

import rx.Observable;

import timber.log.Timber;

public class DateTimeUtil {

    /**
     * Each constant holds a pattern for DateTimeFormatter.ofPattern. E gives the weekday text in
     * the formatter's default locale.
     */
    public enum TimeFormat {
        YYYYMMDDHHMMSS_JP("yyyy年MM月dd日 HH:mm:ss"),
        YYYYMMDDHHMM_JP("yyyy年MM月dd日 HH:mm"),
        YYYYMMDD_JP("yyyy年MM月dd日"),
        HHMMSS_JP("HH時mm分ss秒"),
        HHMM_JP("HH時mm分"),
        MMSS_jp("mm分ss秒"),
        YYYYMMDDHHMMSS_HYPHEN("yyyy-MM-dd HH:mm:ss"),
        YYYYMMDDHHMMSS_SLASH("yyyy/MM/dd HH:mm:ss"),
        YYYYMMDDHHMM_SLASH("yyyy/MM/dd HH:mm"),
        YYYYMMDD_HYPHEN("yyyy-MM-dd"),
        YYYYMMDD_SLASH("yyyy/MM/dd"),
        HHMMSS("HH:mm:ss"),
        HHMM("HH:mm"),
        MMSS("mm:ss"),
        YYYYMMDDHHMMSS_US("MM/dd/yyyy HH:mm:ss"),
        YYYYMMDDHHMM_US("MM/dd/yyyy HH:mm"),
        MDE("M/d(E)"),
        DE("d(E)"),
        /**
         * These two patterns embed the platform line separator, so their output spans two lines.
         */
        TAB1_YYYYMMDD("yyyy-" + System.getProperty("line.separator") + "MM-dd"),
        TALK_MMDDHHMM("MM/dd" + System.getProperty("line.separator") + "HH:mm");

        private final String pattern;

        TimeFormat(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    /**
     * A fixed zone for turning stored seconds into local dates, whatever the device is set to.
     */
    private static final ZoneId tokyoZone = ZoneId.of("Asia/Tokyo");
    /**
     * Indexed by ISO day-of-week minus one, with Monday as 1, so index 0 is Monday and index 6 is
     * Sunday.
     */
    private static final String[] weekdayNamesJp = {
            "月曜日", "火曜日", "水曜日", "木曜日", "金曜日", "土曜日", "日曜日"
    };
    /**
     * Same order, one character per day, used by the weekday label builders.
     */
    private static final String[] weekdayShortJp = { "月", "火", "水", "木", "金", "土", "日" };
    /**
     * Year offsets shared by each startOf and formatAfter pair. They are not final, so any
     * assignment changes both methods of a pair at once.
     */
    private static int shortDayOffset = 3;
    private static int longDayOffset = 5;

    public static String formatNow(TimeFormat mode) {
        // Uses the default zone, not Tokyo.
        return ZonedDateTime
                .now()
                .format(DateTimeFormatter.ofPattern(mode.getPattern()));
    }

    public static long nowSeconds() {
        return ZonedDateTime
                .now()
                .toEpochSecond();
    }

    public static int currentDayOfWeek() {
        // ISO numbering, from 1 for Monday to 7 for Sunday.
        return ZonedDateTime
                .now()
                .getDayOfWeek()
                .getValue();
    }

    public static int currentDayOfMonth() {
        // A value from 1 to 31 in the default zone; hasDayChanged compares with this.
        return ZonedDateTime
                .now()
                .getDayOfMonth();
    }

    public static long afterSeconds(int amount) {
        // The amount is in seconds, so a negative value gives a past time.
        return ZonedDateTime.now().plusSeconds(amount).toEpochSecond();
    }

    public static long nowPlusMinutes(int amount) {
        return ZonedDateTime.now().plusMinutes(amount).toEpochSecond();
    }

    public static long nowPlusDays(int amount) {
        return ZonedDateTime.now().plusDays(amount).toEpochSecond();
    }

    public static long nowPlusYears(int amount) {
        return ZonedDateTime.now().plusYears(amount).toEpochSecond();
    }

    public static long nowMinusYears(int amount) {
        return ZonedDateTime.now().minusYears(amount).toEpochSecond();
    }

    public static String formatSeconds(long seconds, TimeFormat mode) {
        Instant instant = Instant.ofEpochSecond(seconds);

        return ZonedDateTime
                .ofInstant(instant, tokyoZone)
                .format(DateTimeFormatter.ofPattern(mode.getPattern()));
    }

    /**
     * Same result as nowPlusDays.
     */
    public static long nowPlusDaysAlt(int amount) {
        return ZonedDateTime.now().plusDays(amount).toEpochSecond();
    }

    public static int daysBetween(long startDateSeconds, long endDateSeconds) {
        // Both ends are cut to Tokyo midnight before subtracting, so calendar days are counted,
        // not 24-hour spans. For example, 23:00 and 01:00 the next morning are 1 day apart.
        // Argument order does not matter.
        long startDays = ZonedDateTime
                .ofInstant(Instant.ofEpochSecond(startDateSeconds), tokyoZone)
                .truncatedTo(ChronoUnit.DAYS).toEpochSecond();
        long endDays = ZonedDateTime
                .ofInstant(Instant.ofEpochSecond(endDateSeconds), tokyoZone)
                .truncatedTo(ChronoUnit.DAYS).toEpochSecond();
        // 秒単位の差を日数に換算する
        return (int) Math.abs(startDays - endDays) / 86400;
    }

    public static boolean hasDayChanged() {
        // Both values are day-of-month numbers, and the stored one lives under preference key "x".
        int dbDayOfWeek = currentDayOfMonth();
        int nowDayOfWeek = PrefUtil.getInt("x");

        if (dbDayOfWeek == nowDayOfWeek) return false;

        // Today's value is stored before returning true, so a later call on the same day returns
        // false.
        PrefUtil.putInt("x", dbDayOfWeek);
        return true;
    }

    public static String formatRelativeTime(long dateSeconds) {
        int daysDifference = daysBetween(dateSeconds, nowSeconds());

        // A time from today shows as "HH:mm", one from 3 days ago as a weekday name such as 水曜日,
        // and one from 10 days ago as the two-line year and date.
        if (daysDifference == 0) {
            return formatSeconds(dateSeconds, TimeFormat.HHMM);
        } else if (daysDifference > 7) {
            return formatSeconds(dateSeconds, TimeFormat.TAB1_YYYYMMDD);
        } else {
            ZonedDateTime zdt = ZonedDateTime.ofInstant(Instant.ofEpochSecond(dateSeconds), tokyoZone);
            int dayOfWeek = zdt
                    .getDayOfWeek()
                    .getValue();
            // dayOfWeek is 1 to 7, so the index always falls inside the array.
            return weekdayNamesJp[dayOfWeek - 1];
        }
    }

    public static String formatTalkTime(long dateSeconds) {
        int daysDifference = daysBetween(dateSeconds, nowSeconds());

        if (daysDifference == 0) {
            return formatSeconds(dateSeconds, TimeFormat.HHMM);
        } else {
            // Any earlier day gets the two-line date-and-time pattern.
            return formatSeconds(dateSeconds, TimeFormat.TALK_MMDDHHMM);
        }
    }

    public static boolean isSameDay(long dateSeconds) {
        ZonedDateTime thirdDay = ZonedDateTime.ofInstant(Instant.ofEpochSecond(dateSeconds), tokyoZone);
        // today comes from the default zone, while the stored time is placed in Tokyo.
        ZonedDateTime today = ZonedDateTime.now();

        // the same year: rows dated back by startOf*RangeDay fall in other years
        return thirdDay.getYear() == today.getYear();
    }

    public static long startOfLongRangeDay() {
        // Goes five years back. formatAfterLongOffset adds the same five years when displaying, so
        // this value formats as the current date.
        return nowMinusYears(longDayOffset);
    }

    public static String formatAfterLongOffset(long dateSeconds) {
        // Adds the offset back in Tokyo time before formatting, which undoes startOfLongRangeDay.
        return formatSeconds(
                ZonedDateTime
                        .ofInstant(Instant.ofEpochSecond(dateSeconds), tokyoZone)
                        .plusYears((long) longDayOffset)
                        .toEpochSecond(), TimeFormat.TAB1_YYYYMMDD);
    }

    public static long startOfShortRangeDay() {
        // Same pairing as the long range, using a three-year offset with formatAfterShortOffset.
        return nowMinusYears(shortDayOffset);
    }

    public static String formatAfterShortOffset(long dateSeconds) {
        return formatSeconds(
                ZonedDateTime
                        .ofInstant(Instant.ofEpochSecond(dateSeconds), tokyoZone)
                        .plusYears((long) shortDayOffset)
                        .toEpochSecond(), TimeFormat.TAB1_YYYYMMDD);
    }

    public static String weekdayLabelsFromCodes(String[] dayCodes) {
        StringBuilder sb = new StringBuilder();
        for (String code : dayCodes) {
            // Codes run from "1" to "7", with 1 for Monday, e.g. {"1","3"} gives "月水". Any other
            // value throws.
            sb.append(weekdayShortJp[Integer.parseInt(code) - 1]);
        }
        return sb.toString();
    }

    public static String weekdayLabelsFromNumbers(List<Integer> dayNumbers) {
        StringBuilder sb = new StringBuilder();
        for (Integer number : dayNumbers) {
            // Same mapping from Integers. A null element throws NullPointerException on unboxing.
            sb.append(weekdayShortJp[number - 1]);
        }
        return sb.toString();
    }

    public static List<Integer> parseWeekdayNumbers(String[] dayCodes) {
        // Parses each code in order. A non-numeric code makes the call throw.
        return Observable.from(dayCodes)
                .map(Integer::parseInt)
                .toList()
                .toBlocking()
                .single();
    }

    private static ZonedDateTime todayAt(int hour, int minute) {
        // Keeps today's date in the default zone and zeroes seconds and nanoseconds, e.g. (7, 30)
        // gives today at 07:30:00.
        return ZonedDateTime.now()
                .withHour(hour)
                .withMinute(minute)
                .truncatedTo(ChronoUnit.MINUTES);
    }

    /**
     * When today's slot is earlier than now, target.plusDays(1L) is returned instead. A slot equal to now
     * is kept.
     */
    public static long nextAlarmSeconds(int hour, int minute) {
        ZonedDateTime target = todayAt(hour, minute);
        long seconds = target.toEpochSecond();

        // At 08:00, a 07:30 slot gives tomorrow at 07:30, while a 09:00 slot stays today.
        if (seconds < nowSeconds()) {
            return target.plusDays(1L).toEpochSecond();
        }

        return seconds;
    }

    public static long nextDayAlarmSeconds(int hour, int minute) {
        ZonedDateTime target = todayAt(hour, minute);
        // Always tomorrow, even when today's slot is still ahead.
        return target.plusDays(1L).toEpochSecond();
    }

    public static boolean shouldFireAlarm(UserAlarms alarm) {
        long alarmTime = todayAt(alarm.getWakeupHour(), alarm.getWakeupMinute()).toEpochSecond();
        long currentTime = nowSeconds();
        // The gap is absolute, so alarms slightly early or slightly late both count.
        long diff = Math.abs(alarmTime - currentTime);

        Timber.i(String.format(Locale.US, "現在時刻です %s\n",
                formatSeconds(currentTime, TimeFormat.YYYYMMDDHHMMSS_JP)
                        + String.format(Locale.US, "アラーム発動 %s \nalarm_id %d",
                        formatSeconds(alarmTime, TimeFormat.YYYYMMDDHHMMSS_JP), alarm.getId())
                        + "\ntime_difference = "
                        + diff
                        + "\ntrueならアラーム発動、falseなら消滅 time_difference <= 180 = "
                        + (diff <= 180L)
        ));

        // True only when today's slot is under 120 seconds from now in either direction, e.g. a
        // 07:00 slot checked at 07:01:30 gives 90. The flag in the log above uses its own 180
        // comparison and does not change the result.
        return diff < 120L;
    }

    public static boolean isAlarmDue(int hour, int minute) {
        // True once today's slot has been reached, including the exact second. Only today's date
        // is considered.
        return todayAt(hour, minute).toEpochSecond() <= nowSeconds();
    }


}
