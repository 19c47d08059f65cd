/*
 * Implements Tab3Repository by sending alarm operations to UserAlarmsDao and the phone-stage check
 * to UserStatesDao. It adds no logic, validation or state of its own.
 */
package jp.co.norlerio.riaju.domain.repository.fragment;

import io.realm.RealmResults;

import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.infra.dao.realm.UserAlarmsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

public class Tab3RepositoryImpl implements Tab3Repository {
    private UserAlarmsDao alarmsDao;
    private UserStatesDao userStatesDao;

    public Tab3RepositoryImpl(UserAlarmsDao alarmsDao, UserStatesDao userStatesDao) {
        this.alarmsDao = alarmsDao;
        this.userStatesDao = userStatesDao;
    }

    @Override
    public void deleteAlarm(int id) {
        alarmsDao.deleteById(id);
    }

    @Override
    public void setAlarmEnabled(int id, boolean isEnabled) {
        // The enabled flag is stored through the DAO's setValid, so enabled here and valid there
        // name the same setting.
        alarmsDao.setValid(id, isEnabled);
    }

    @Override
    public boolean hasPhoneStageReached() {
        return userStatesDao.hasPhoneStageReached();
    }

    @Override
    public RealmResults<UserAlarms> getAlarms() {
        return alarmsDao.getAll();
    }
}
