package jp.co.norlerio.riaju.usecase.fragment;

import android.content.Context;
import android.content.Intent;

import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;

import rx.Observable;

/**
 * The "other" tab: its ad grid and the LINE share of the app.
 */
public interface Tab4UseCase {

    Observable<RiajuTab4Ad> fetchAd();

    /**
     * A LINE intent carrying the text, or null (with a toast) when LINE is not installed or the
     * text cannot be encoded.
     */
    Intent createLineShareIntent(Context context, String text);
}
