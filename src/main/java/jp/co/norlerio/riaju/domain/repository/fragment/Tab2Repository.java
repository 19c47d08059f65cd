/*
 * Declares timeline access: a count, a list limited by size, the character map, and a RiajuAd
 * built without the network.
 */
package jp.co.norlerio.riaju.domain.repository.fragment;

import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserTimelines;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;

public interface Tab2Repository {
    int getTimelineCount();
    List<UserTimelines> getTimelines(int limit);
    Map<Integer, Characters> getCharactersMap();
    RiajuAd createRiajuAd();
}
