/*
 * Implements Tab2UseCase over the Tab2Repository given at construction. Each call goes straight
 * through, with nothing held between calls.
 */
package jp.co.norlerio.riaju.usecase.fragment;

import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserTimelines;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab2Repository;

/**
 * Passes each call to Tab2Repository.
 */
public class Tab2UseCaseImpl implements Tab2UseCase {

    private final Tab2Repository tab2Repository;

    public Tab2UseCaseImpl(Tab2Repository tab2Repository) {
        this.tab2Repository = tab2Repository;
    }

    @Override
    public Map<Integer, Characters> getCharacters() {
        return tab2Repository.getCharactersMap();
    }

    @Override
    public int getTimelineCount() {
        return tab2Repository.getTimelineCount();
    }

    @Override
    public List<UserTimelines> getTimelines(int limit) {
        // limit is passed on unchecked, so how zero or negative values are treated is up to the
        // repository.
        return tab2Repository.getTimelines(limit);
    }

    @Override
    public RiajuAd getRiajuAd() {
        // The ad card is not cached here; every call goes to createRiajuAd.
        return tab2Repository.createRiajuAd();
    }
}
