/*
 * Implements Tab4UseCase. The ad feed comes from the Tab4Repository given at construction, while
 * the share intent is built by TalkUseCaseImpl's static createLineIntent, so this tab and the talk
 * screen share one LINE share path.
 */
package jp.co.norlerio.riaju.usecase.fragment;

import android.content.Context;
import android.content.Intent;

import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab4Repository;
import jp.co.norlerio.riaju.usecase.activity.TalkUseCaseImpl;

import rx.Observable;

/**
 * Fetches the ad grid through Tab4Repository; the LINE share intent is the talk screen's.
 */
public class Tab4UseCaseImpl implements Tab4UseCase {

    private final Tab4Repository tab4Repository;

    public Tab4UseCaseImpl(Tab4Repository tab4Repository) {
        this.tab4Repository = tab4Repository;
    }

    @Override
    public Observable<RiajuTab4Ad> fetchAd() {
        return tab4Repository.getTab4Ads();
    }

    @Override
    public Intent createLineShareIntent(Context context, String text) {
        // A static call that does not use tab4Repository. The null-and-toast outcome comes
        // entirely from createLineIntent.
        return TalkUseCaseImpl.createLineIntent(context, text);
    }
}
