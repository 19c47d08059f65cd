package jp.co.norlerio.riaju.usecase.fragment;

import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserTimelines;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;

/**
 * The timeline tab: the characters, the number of timeline posts, the newest posts up to a limit,
 * and the locally made ad card.
 */
public interface Tab2UseCase {

    Map<Integer, Characters> getCharacters();

    int getTimelineCount();

    List<UserTimelines> getTimelines(int limit);

    RiajuAd getRiajuAd();
}
