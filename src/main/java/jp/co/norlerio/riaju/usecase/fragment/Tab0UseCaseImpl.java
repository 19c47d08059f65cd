/*
 * Implements Tab0UseCase over the Tab0Repository given at construction. Every method is a single
 * call with no caching or conversion, so freshness and threading are up to the repository.
 */
package jp.co.norlerio.riaju.usecase.fragment;

import io.realm.RealmResults;

import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab0Repository;

import rx.Observable;

/**
 * Passes each call to Tab0Repository.
 */
public class Tab0UseCaseImpl implements Tab0UseCase {

    private final Tab0Repository tab0Repository;

    public Tab0UseCaseImpl(Tab0Repository tab0Repository) {
        this.tab0Repository = tab0Repository;
    }

    @Override
    public Map<Integer, Characters> loadCharacters() {
        // The names differ on each side: loadCharacters calls getCharactersMap, findUserStates
        // calls getUserStates, fetchAd calls getThirdPartyAds and sendImpression calls
        // sendApiRequest.
        return tab0Repository.getCharactersMap();
    }

    @Override
    public RealmResults<UserStates> findUserStates() {
        return tab0Repository.getUserStates();
    }

    @Override
    public Observable<ThirdPartyAd> fetchAd() {
        // The Observable is returned as is; no scheduler or operator is added here.
        return tab0Repository.getThirdPartyAds();
    }

    @Override
    public void sendImpression(String url) {
        tab0Repository.sendApiRequest(url);
    }
}
