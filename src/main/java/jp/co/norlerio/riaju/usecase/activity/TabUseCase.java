/*
 * Contract for the tab screen: timer control, user state queries and badge updates, plus the
 * marker event the timer uses.
 */
package jp.co.norlerio.riaju.usecase.activity;

import io.realm.RealmResults;

import jp.co.norlerio.riaju.common.event.Event;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;

public interface TabUseCase {

    /**
     * Empty event type with no fields; TabUseCaseImpl gives an instance of it to its TimerBoy.
     */
    class UIObserveEvent extends Event {
    }

    void startTimer();

    void stopTimer();

    RealmResults<UserStates> getUserStates();

    void updateBadge();

    int getBadgeCount();
}
