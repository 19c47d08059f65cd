/*
 * Implements Tab1UseCase over the Tab1Repository given at construction. Every method is a single
 * call, and nothing is cached or converted here.
 */
package jp.co.norlerio.riaju.usecase.fragment;

import io.realm.RealmResults;

import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab1Repository;

import rx.Observable;

/**
 * Passes each call to Tab1Repository: the variable ad is its tab-1 feed, the steady ad its promo
 * feed.
 */
public class Tab1UseCaseImpl implements Tab1UseCase {

    private final Tab1Repository tab1Repository;

    public Tab1UseCaseImpl(Tab1Repository tab1Repository) {
        this.tab1Repository = tab1Repository;
    }

    @Override
    public Map<Integer, Characters> getCharacters() {
        // A new call to the repository every time; the map is not kept here.
        return tab1Repository.getCharactersMap();
    }

    @Override
    public RealmResults<UserStates> getUserStates() {
        // The repository's RealmResults are returned as they are, so any ordering is set there.
        return tab1Repository.getUserStates();
    }

    @Override
    public Observable<ThirdPartyAd> fetchVariableAd() {
        // Each feed is returned unsubscribed; the caller decides when to subscribe and on which
        // thread.
        return tab1Repository.getThirdPartyAds();
    }

    @Override
    public Observable<ThirdPartyAd> fetchSteadyAd() {
        return tab1Repository.getPromoAds();
    }

    @Override
    public Observable<RiajuAd> fetchRiajuAd() {
        // Riaju ads come from their own repository feed, typed RiajuAd rather than ThirdPartyAd.
        return tab1Repository.getRiajuAds();
    }

    @Override
    public void sendImpression(String url) {
        // Returns nothing, so any failure of the ping is not visible to the caller.
        tab1Repository.sendApiRequest(url);
    }
}
