/*
 * Declares Tab1's data access: the same user state, character map and URL request operations as
 * Tab0Repository, plus two more ad streams, one of ThirdPartyAd and one of RiajuAd.
 */
package jp.co.norlerio.riaju.domain.repository.fragment;

import io.realm.RealmResults;

import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;

import rx.Observable;

public interface Tab1Repository {
    RealmResults<UserStates> getUserStates();
    Map<Integer, Characters> getCharactersMap();
    Observable<ThirdPartyAd> getThirdPartyAds();
    Observable<ThirdPartyAd> getPromoAds();
    Observable<RiajuAd> getRiajuAds();
    void sendApiRequest(String url);
}
