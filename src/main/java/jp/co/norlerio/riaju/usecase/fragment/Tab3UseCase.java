package jp.co.norlerio.riaju.usecase.fragment;

import io.realm.RealmResults;

import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;

/**
 * The alarm tab: the alarms, switching one on or off, deleting one, and whether any alarm voice is
 * unlocked yet.
 */
public interface Tab3UseCase {

    RealmResults<UserAlarms> getAlarms();

    /**
     * Switches the alarm with this id on or off.
     */
    void setAlarmEnabled(int alarmId, boolean enabled);

    /**
     * Deletes the alarm with this id.
     */
    void deleteAlarm(int alarmId);

    boolean hasPhoneStageReached();
}
