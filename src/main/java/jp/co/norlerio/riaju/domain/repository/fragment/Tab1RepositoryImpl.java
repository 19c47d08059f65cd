/*
 * Implements Tab1Repository as a pass-through: each method forwards to the injected UserStatesDao,
 * CharactersDao or RiajuClient and returns its result unchanged. Its three ad methods come from
 * three distinct client calls, so a caller can subscribe to each stream on its own.
 */
package jp.co.norlerio.riaju.domain.repository.fragment;

import io.realm.RealmResults;

import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.network.RiajuClient;

import rx.Observable;

public class Tab1RepositoryImpl implements Tab1Repository {
    private final RiajuClient client;
    private final UserStatesDao userStatesDao;
    private final CharactersDao charactersDao;

    public Tab1RepositoryImpl(RiajuClient client, UserStatesDao userStatesDao, CharactersDao charactersDao) {
        this.client = client;
        this.userStatesDao = userStatesDao;
        this.charactersDao = charactersDao;
    }

    @Override
    public RealmResults<UserStates> getUserStates() {
        // Uses a different DAO query than Tab0RepositoryImpl, so the two tabs can present the same
        // UserStates records in different orders.
        return userStatesDao.findByGenderSortedByUpdateDate();
    }

    @Override
    public Map<Integer, Characters> getCharactersMap() {
        return charactersDao.mapByFlag();
    }

    @Override
    public Observable<ThirdPartyAd> getThirdPartyAds() {
        return client.getTab1Ad();
    }

    @Override
    public Observable<ThirdPartyAd> getPromoAds() {
        // Emits the same ThirdPartyAd type as getThirdPartyAds but comes from a separate client
        // call, so the two streams can be told apart only by which method was called.
        return client.getTab1SteadyAd();
    }

    @Override
    public Observable<RiajuAd> getRiajuAds() {
        // Only this Tab1 stream yields RiajuAd rather than ThirdPartyAd.
        return client.getTab1RiajuAd();
    }

    @Override
    public void sendApiRequest(String url) {
        client.fetchUrlAsync(url);
    }
}
