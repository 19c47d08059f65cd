/*
 * Declares a single source, an observable stream of RiajuTab4Ad items.
 */
package jp.co.norlerio.riaju.domain.repository.fragment;

import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;

import rx.Observable;

public interface Tab4Repository {
    Observable<RiajuTab4Ad> getTab4Ads();
}
