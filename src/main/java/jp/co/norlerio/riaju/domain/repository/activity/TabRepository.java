/*
 * Tab screen queries: user states, a new-talk count, characters missing alarm files and the
 * character count.
 */
package jp.co.norlerio.riaju.domain.repository.activity;

import io.realm.RealmResults;

import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;

public interface TabRepository {

    RealmResults<UserStates> getUserStates();

    int getStateCount();

    int countMissingAlarmFiles();

    int getCharacterCount();
}
