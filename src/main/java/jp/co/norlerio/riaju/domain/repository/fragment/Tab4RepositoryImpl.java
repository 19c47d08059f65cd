/*
 * Implements Tab4Repository by returning the injected RiajuClient's getTab4Ad observable
 * unchanged.
 */
package jp.co.norlerio.riaju.domain.repository.fragment;

import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;
import jp.co.norlerio.riaju.infra.network.RiajuClient;

import rx.Observable;

public class Tab4RepositoryImpl implements Tab4Repository {

    /**
     * Set only in the constructor, although it is not declared final.
     */
    private RiajuClient client;

    public Tab4RepositoryImpl(RiajuClient client){
        this.client = client;
    }

    @Override
    public Observable<RiajuTab4Ad> getTab4Ads() {
        return client.getTab4Ad();
    }
}
