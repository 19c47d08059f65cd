package jp.co.norlerio.riaju.usecase.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URLEncoder;

import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.CheckHasApp;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab4Repository;

import rx.Observable;

/**
 * Fetches the ad grid through Tab4Repository and builds the LINE share intent the same way the
 * talk screen does.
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
        if (!CheckHasApp.isAppInstalled(context, "jp.naver.line.android")) {
            ShowToast.showMessage("LINEがインストールされていません");
            return null;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("line://msg/text/" + URLEncoder.encode(text, "utf-8")));
            return intent;
        } catch (Exception e) {
            ShowToast.showMessage("LINEをご使用になれません");
            BugReporter.logThrowable(e);
            return null;
        }
    }
}
