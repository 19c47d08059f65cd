package jp.co.norlerio.riaju.usecase.fragment;

import io.realm.RealmResults;

import java.util.Map;

import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.vo.ThirdPartyAd;

import rx.Observable;

/**
 * The phonebook tab: the characters, the user's states ordered for the book, its ad and the ad's
 * impression ping.
 */
public interface Tab0UseCase {

    Map<Integer, Characters> loadCharacters();

    RealmResults<UserStates> findUserStates();

    Observable<ThirdPartyAd> fetchAd();

    void sendImpression(String url);
}
