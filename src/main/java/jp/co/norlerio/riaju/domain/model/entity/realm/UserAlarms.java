/*
 * Persists one alarm per row: the character it belongs to, wakeup hour, minute and time,
 * per-weekday columns, sound and voice numbers, snooze and vibrate settings and a validity value.
 * Rows are made either through the public no-argument constructor plus setters or through the
 * nested Builder, whose build() hands its values to a private constructor. The Builder requires
 * snooze, vibrate and minute up front and defaults every other int to 0 and wed to the text
 * "null". isChecked is not stored and lives only on the Java object.
 */
package jp.co.norlerio.riaju.domain.model.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Alarms are keyed by id (a character may have several). The weekday columns are ints
 * except wed, which is a String, so queries on wed must compare strings.
 */
public class UserAlarms extends RealmObject {
    public int character_id;

    public int fri;
    /**
     * Primary key; Realm keeps one row per id, so copyToRealmOrUpdate replaces an existing alarm
     * with the same id.
     */
    @PrimaryKey public int id;
    public int is_valid;
    public int mon;
    public int needs_snooze;
    public int needs_vibrate;
    public int sat;
    public int sound_number;
    public int sun;
    public int thu;
    public int tue;
    public int voice_number;
    public int wakeup_hour;

    @Index
    public int wakeup_minute;

    /**
     * Stored as a long, while wakeup_hour and wakeup_minute are separate ints; nothing here keeps
     * the three in step, so each must be set on its own.
     */
    public long wakeup_time;
    public String wed;

    /**
     * Indexed String column; on a built alarm it receives the same builder string as wed.
     */
    @Index
    public String day_of_week;

    /**
     * Indexed String column, so equality queries by character name can use the index.
     */
    @Index
    public String character_name;

    /** The chosen voice's label, as the old alarm table kept it (MigrateDB). */
    public String voice_name;

    @Ignore
    public boolean isChecked;


    /**
     * Realm model classes need a public no-argument constructor; Realm uses it when it creates and
     * reads rows.
     */
    public UserAlarms() {
    }

    /**
     * Copies every builder value except character_name and isChecked. An alarm built here has
     * character_name null until setCharacterName is called.
     */
    private UserAlarms(Builder builder) {
        character_id = builder.character_id;
        // The builder keeps the day list ("null" by default) in wed and the wakeup time in day_of_week.
        day_of_week = builder.wed;
        fri = builder.fri;
        id = builder.id;
        is_valid = builder.is_valid;
        mon = builder.mon;
        needs_snooze = builder.needs_snooze;
        needs_vibrate = builder.needs_vibrate;
        sat = builder.sat;
        sound_number = builder.sound_number;
        sun = builder.sun;
        thu = builder.thu;
        tue = builder.tue;
        voice_number = builder.voice_number;
        wakeup_hour = builder.wakeup_hour;
        wakeup_minute = builder.wakeup_minute;
        // wakeup_time takes the int stored by Builder.withDayOfWeek, widened to long; for example
        // withDayOfWeek(3) leaves wakeup_time at 3.
        wakeup_time = builder.day_of_week;
        // Filled from the same builder field as day_of_week, so the two columns always start equal
        // on a built alarm.
        wed = builder.wed;
    }

    public int getCharacterId() {
        return character_id;
    }

    public void setCharacterId(int character_id) {
        this.character_id = character_id;
    }

    public void setDayOfWeek(String day_of_week) {
        this.day_of_week = day_of_week;
    }

    public void setWakeupTime(long wakeup_time) {
        this.wakeup_time = wakeup_time;
    }

    public String getCharacterName() {
        return character_name;
    }

    public void setCharacterName(String character_name) {
        this.character_name = character_name;
    }

    public void setVoiceName(String voice_name) {
        this.voice_name = voice_name;
    }

    public void setWed(String wed) {
        this.wed = wed;
    }

    public String getDayOfWeek() {
        return day_of_week;
    }

    public void setFri(int fri) {
        this.fri = fri;
    }

    public int getFri() {
        return fri;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIsValid(int is_valid) {
        this.is_valid = is_valid;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public int getIsValid() {
        return is_valid;
    }

    public void setNeedsSnooze(int needs_snooze) {
        this.needs_snooze = needs_snooze;
    }

    public int getMon() {
        return mon;
    }

    public void setNeedsVibrate(int needs_vibrate) {
        this.needs_vibrate = needs_vibrate;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public void setSoundNumber(int sound_number) {
        this.sound_number = sound_number;
    }

    public void setSun(int sun) {
        this.sun = sun;
    }

    public void setThu(int thu) {
        this.thu = thu;
    }

    public void setTue(int tue) {
        this.tue = tue;
    }

    public void setVoiceNumber(int voice_number) {
        this.voice_number = voice_number;
    }

    public int getNeedsSnooze() {
        return needs_snooze;
    }

    public void setWakeupHour(int wakeup_hour) {
        this.wakeup_hour = wakeup_hour;
    }

    public int getNeeds_vibrate() {
        return needs_vibrate;
    }

    public void setWakeupMinute(int wakeup_minute) {
        this.wakeup_minute = wakeup_minute;
    }

    public int getSat() {
        return sat;
    }

    public int getSound_number() {
        return sound_number;
    }

    public int getSun() {
        return sun;
    }

    public int getThu() {
        return thu;
    }

    public int getTue() {
        return tue;
    }

    public int getVoice_number() {
        return voice_number;
    }

    public int getWakeupHour() {
        return wakeup_hour;
    }

    public int getWakeupMinute() {
        return wakeup_minute;
    }

    public long getWakeupTime() {
        return wakeup_time;
    }

    public String getWed() {
        return wed;
    }

    /**
     * Chained builder for new alarms: every with method stores one value and returns this, and
     * build() passes the whole builder to the private UserAlarms constructor, which copies the
     * values across.
     */
    public static class Builder {
        private int needs_snooze;

        private int needs_vibrate;

        private int wakeup_minute;

        private String wakeup_time;

        private int character_id = 0;

        /**
         * Copied into the alarm's wakeup_time by UserAlarms(Builder).
         */
        private int day_of_week = 0;

        private int fri = 0;

        private int id = 0;

        private int is_valid = 0;

        private int mon = 0;

        private int sat = 0;

        private int sound_number = 0;

        private int sun = 0;

        private int thu = 0;

        private int tue = 0;

        private int voice_number = 0;

        private int wakeup_hour = 0;

        /**
         * Defaults to the four-letter text "null", not a null reference, so an alarm built without
         * withWed stores that text in wed and day_of_week.
         */
        private String wed = "null";


        /**
         * The four constructor arguments are required for every built alarm; wakeup_minute goes
         * straight into the indexed wakeup_minute column.
         */
        public Builder(int needs_snooze, int needs_vibrate, int wakeup_minute, String wakeup_time) {
            this.needs_snooze = needs_snooze;
            this.needs_vibrate = needs_vibrate;
            this.wakeup_minute = wakeup_minute;
            this.wakeup_time = wakeup_time;
        }

        public Builder withCharacterId(int characterId) {
            this.character_id = characterId;
            return this;
        }

        public Builder withDayOfWeek(int dayOfWeek) {
            this.day_of_week = dayOfWeek;
            return this;
        }

        public Builder withFri(int fri) {
            this.fri = fri;
            return this;
        }

        public Builder withId(int id) {
            this.id = id;
            return this;
        }

        public Builder withValid(int isValid) {
            this.is_valid = isValid;
            return this;
        }

        public Builder withMon(int mon) {
            this.mon = mon;
            return this;
        }

        public Builder withSat(int sat) {
            this.sat = sat;
            return this;
        }

        public Builder withSoundNumber(int soundNumber) {
            this.sound_number = soundNumber;
            return this;
        }

        public Builder withSun(int sun) {
            this.sun = sun;
            return this;
        }

        public Builder withThu(int thu) {
            this.thu = thu;
            return this;
        }

        public Builder withTue(int tue) {
            this.tue = tue;
            return this;
        }

        public Builder withVoiceNumber(int voiceNumber) {
            this.voice_number = voiceNumber;
            return this;
        }

        public Builder withWakeupHour(int wakeupHour) {
            this.wakeup_hour = wakeupHour;
            return this;
        }

        /**
         * Replaces the "null" default; the string given ends up in both wed and day_of_week of the
         * built alarm.
         */
        public Builder withWed(String wed) {
            this.wed = wed;
            return this;
        }

        // モデルを返す
        public UserAlarms build() {
            // Each call creates a new unmanaged UserAlarms from the builder's current values, so
            // one builder can produce several alarms that share settings.
            return new UserAlarms(this);
        }
    }
}
