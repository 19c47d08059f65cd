/*
 * Implements Tab0Repository by forwarding each call to one of three injected collaborators: the
 * user state DAO, the character DAO, or the network client. It adds no logic, caching or state
 * beyond those final references. Results come back exactly as the collaborators return them.
 */
package jp.co.norlerio.riaju.domain.repository.fragment;

import io.realm.RealmResults;

import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.network.RiajuClient;

import rx.Observable;

public class Tab0RepositoryImpl implements Tab0Repository {
    private final RiajuClient client;
    private final UserStatesDao userStatesDao;
    private final CharactersDao charactersDao;

    public Tab0RepositoryImpl(RiajuClient client, UserStatesDao userStatesDao, CharactersDao charactersDao) {
        this.client = client;
        this.userStatesDao = userStatesDao;
        this.charactersDao = charactersDao;
    }

    @Override
    public RealmResults<UserStates> getUserStates() {
        // Uses a different UserStatesDao query than Tab1RepositoryImpl.getUserStates, so the two
        // tabs are not interchangeable when their lists are compared.
        return userStatesDao.findByGenderSortedByFamilyName();
    }

    @Override
    public Map<Integer, Characters> getCharactersMap() {
        return charactersDao.mapByFlag();
    }

    @Override
    public Observable<ThirdPartyAd> getThirdPartyAds() {
        return client.getTab0Ad();
    }

    @Override
    public void sendApiRequest(String url) {
        // Returns nothing, so the caller gets no result or error from this request.
        client.fetchUrlAsync(url);
    }
}
