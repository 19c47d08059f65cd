package jp.co.norlerio.riaju.usecase.fragment;

import io.realm.RealmResults;

import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab3Repository;

/**
 * Passes each call to Tab3Repository. "Has alarms" is the repository's check that some character
 * has reached the phone stage, which unlocks alarm voices.
 */
public class Tab3UseCaseImpl implements Tab3UseCase {

    private final Tab3Repository tab3Repository;

    public Tab3UseCaseImpl(Tab3Repository tab3Repository) {
        this.tab3Repository = tab3Repository;
    }

    @Override
    public RealmResults<UserAlarms> getAlarms() {
        return tab3Repository.getAlarms();
    }

    @Override
    public void setAlarmEnabled(int alarmId, boolean enabled) {
        tab3Repository.setAlarmEnabled(alarmId, enabled);
    }

    @Override
    public void deleteAlarm(int alarmId) {
        tab3Repository.deleteAlarm(alarmId);
    }

    @Override
    public boolean hasPhoneStageReached() {
        return tab3Repository.hasPhoneStageReached();
    }
}
