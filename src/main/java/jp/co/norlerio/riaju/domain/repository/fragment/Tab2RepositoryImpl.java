/*
 * Implements Tab2Repository over two local DAOs and holds no network client. The single ad it
 * offers is assembled in memory from ResourceUtil values instead of being fetched.
 */
package jp.co.norlerio.riaju.domain.repository.fragment;

import java.util.List;
import java.util.Map;

import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserTimelines;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;

public class Tab2RepositoryImpl implements Tab2Repository {
    private final UserTimelinesDao timelinesDao;
    private final CharactersDao charactersDao;

    public Tab2RepositoryImpl(UserTimelinesDao timelinesDao, CharactersDao charactersDao) {
        this.timelinesDao = timelinesDao;
        this.charactersDao = charactersDao;
    }

    @Override
    public int getTimelineCount() {
        return timelinesDao.countByGender();
    }

    @Override
    public List<UserTimelines> getTimelines(int limit) {
        // Passes the limit to the DAO as given; no check for zero or negative values happens here.
        return timelinesDao.findRecentTimelines(limit);
    }

    @Override
    public Map<Integer, Characters> getCharactersMap() {
        return charactersDao.mapByFlag();
    }

    @Override
    public RiajuAd createRiajuAd() {
        // Creates the Data and AdData objects before writing their fields. Only name and body of
        // AdData are filled in; any other field keeps whatever the constructors leave in it.
        RiajuAd ad = new RiajuAd();
        ad.data = new RiajuAd.Data();
        ad.data.ad_data = new RiajuAd.Data.AdData();
        // Each call builds a new RiajuAd, so callers never share one instance.
        ad.data.ad_data.name = ResourceUtil.getRandomFamilyLabel();
        ad.data.ad_data.body = ResourceUtil.getRandomMessage();

        return ad;
    }
}
