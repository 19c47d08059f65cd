/*
 * Declares the data access that Tab0RepositoryImpl serves: user state records, a character map
 * keyed by integer, a stream of third-party ads, and a URL request that returns nothing.
 */
package jp.co.norlerio.riaju.domain.repository.fragment;

import io.realm.RealmResults;

import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;

import rx.Observable;

public interface Tab0Repository {
    RealmResults<UserStates> getUserStates();
    Map<Integer, Characters> getCharactersMap();
    Observable<ThirdPartyAd> getThirdPartyAds();
    void sendApiRequest(String url);
}
