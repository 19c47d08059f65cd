/*
 * Column-name strings for Realm queries on UserAlarms; each value matches a persisted field name
 * in that class.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

public final class UserAlarmsFields {
    public static final String ID = "id";
    /**
     * wakeup_time is a long column, so comparisons against it need long values.
     */
    public static final String WAKEUP_TIME = "wakeup_time";
    public static final String WAKEUP_HOUR = "wakeup_hour";
    public static final String WAKEUP_MINUTE = "wakeup_minute";
    public static final String SOUND_NUMBER = "sound_number";
    public static final String VOICE_NUMBER = "voice_number";
    public static final String MON = "mon";
    public static final String TUE = "tue";
    /**
     * wed is a String column in UserAlarms, so queries using this name must pass a String, while
     * MON, TUE, THU, FRI, SAT and SUN take ints.
     */
    public static final String WED = "wed";
    public static final String THU = "thu";
    public static final String FRI = "fri";
    public static final String SAT = "sat";
    public static final String SUN = "sun";
    public static final String NEEDS_SNOOZE = "needs_snooze";
    public static final String NEEDS_VIBRATE = "needs_vibrate";

    public static final String DAY_OF_WEEK = "day_of_week";

    public static final String CHARACTER_ID = "character_id";

    public static final String IS_VALID = "is_valid";
    public static final String CHARACTER_NAME = "character_name";
}
