/*
 * Declares alarm access: delete by id, toggle the enabled state, list all alarms, and a check on
 * the user's phone stage.
 */
package jp.co.norlerio.riaju.domain.repository.fragment;

import io.realm.RealmResults;

import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;

public interface Tab3Repository {
    void deleteAlarm(int id);
    void setAlarmEnabled(int id, boolean isEnabled);
    boolean hasPhoneStageReached();
    RealmResults<UserAlarms> getAlarms();
}
