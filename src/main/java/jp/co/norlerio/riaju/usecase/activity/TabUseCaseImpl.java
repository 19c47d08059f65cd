/*
 * Tab-screen use case that owns a TimerBoy, started and stopped through startTimer and stopTimer,
 * and passes data queries to TabRepository. updateBadge compares the repository's state count and
 * missing alarm file count with the values cached in preferences. It posts an UpdateBadgeEvent
 * only when either value changed, and getBadgeCount returns the repository's character count.
 */
package jp.co.norlerio.riaju.usecase.activity;

import io.realm.RealmResults;

import jp.co.norlerio.riaju.common.TimerBoy;
import jp.co.norlerio.riaju.common.event.UpdateBadgeEvent;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.repository.activity.TabRepository;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import org.greenrobot.eventbus.EventBus;

public class TabUseCaseImpl implements TabUseCase {

    private TabRepository tabRepository;

    private TimerBoy timer;

    public TabUseCaseImpl(TabRepository tabRepository) {
        this.tabRepository = tabRepository;

        // The timer is built once per instance with a UIObserveEvent and the value 5000, so stop
        // and start reuse the same TimerBoy.
        this.timer = new TimerBoy(new UIObserveEvent(), 5000);
    }

    @Override
    public void startTimer() {
        timer.start();
    }

    @Override
    public void stopTimer() {
        timer.stop();
    }

    @Override
    public RealmResults<UserStates> getUserStates() {
        return tabRepository.getUserStates();
    }

    @Override
    public void updateBadge() {
        int stateCount = tabRepository.getStateCount();
        int alarmReleaseCount = tabRepository.countMissingAlarmFiles();

        // Example: stored m=3 and alarm_release_count=1, repository returns 4 and 1, so both
        // preferences are rewritten and one event is posted; a second call with the same counts
        // posts nothing.
        if (stateCount != PrefUtil.getInt("m")
                || alarmReleaseCount != PrefUtil.getInt("alarm_release_count")) {
            PrefUtil.putInt("m", stateCount);
            PrefUtil.putInt("alarm_release_count", alarmReleaseCount);

            // バッジの更新
            EventBus.getDefault().post(new UpdateBadgeEvent());
        }
    }

    @Override
    public int getBadgeCount() {
        return tabRepository.getCharacterCount();
    }
}
