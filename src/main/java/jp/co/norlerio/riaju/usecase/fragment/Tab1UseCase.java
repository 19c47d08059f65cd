package jp.co.norlerio.riaju.usecase.fragment;

import io.realm.RealmResults;

import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;

import rx.Observable;

/**
 * The talk list tab: the characters, the user's states by last update, its three ad feeds and
 * the ads' impression pings.
 */
public interface Tab1UseCase {

    Map<Integer, Characters> getCharacters();

    RealmResults<UserStates> getUserStates();

    Observable<ThirdPartyAd> fetchVariableAd();

    Observable<ThirdPartyAd> fetchSteadyAd();

    Observable<RiajuAd> fetchRiajuAd();

    void sendImpression(String url);
}
