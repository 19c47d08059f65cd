/*
 * Presents a grid of share, purchase and link tiles and an ad area. refresh fetches the ad on an
 * I/O thread and hands its data to the fragment on the main thread if the response code is 200;
 * start, stop and onDestroy do nothing. onClick sends each tile's view id to one path: the first
 * three share to social apps, the fourth opens a stamp-pack choice that posts a purchase event on
 * the bus, and the rest open the URL stored for that id in urls.
 */
package jp.co.norlerio.riaju.presentation.presenter.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Locale;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.CheckHasApp;
import jp.co.norlerio.riaju.common.DialogUtil;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.common.StampUtil;
import jp.co.norlerio.riaju.common.billing.util.PurchaseEvent;
import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;
import jp.co.norlerio.riaju.presentation.activity.TwitterActivity;
import jp.co.norlerio.riaju.presentation.fragment.Tab4Fragment;
import jp.co.norlerio.riaju.usecase.fragment.Tab4UseCase;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class Tab4Presenter implements FragmentPresenter {
    @Inject
    Tab4UseCase useCase;
    private Tab4Fragment fragment;

    public Tab4Presenter(Tab4Fragment fragment) {
        this.fragment = fragment;
        // Fills useCase through the injector before any click or refresh can use it.
        MyApplication.appComponent.inject(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void refresh() {
        loadAd();
    }

    public void onDestroy() {
    }

    @Override
    public void stop() {}

    /**
     * Keyed by tile view id; an id with no entry or an empty string makes openLink do nothing.
     */
    public SparseArray<String> urls = new SparseArray<>();

    public void onClick(final View v) {
        // Ids not listed here fall through and the click is ignored.
        switch (v.getId()) {
            case R.id.grid1:
            case R.id.grid2:
            case R.id.grid3:
                shareToSns(v);
                break;
            case R.id.grid4:
                showStampCountDialog();
                break;
            case R.id.grid5:
            case R.id.grid6:
            case R.id.grid7:
            case R.id.grid8:
            case R.id.grid9:
            case R.id.grid10:
            case R.id.grid11:
            case R.id.grid12:
            case R.id.grid13:
            case R.id.grid14:
            case R.id.grid15:
                openLink(v);
                break;
        }
    }

    private void loadAd() {
        // bindToLifecycle ends the subscription with the fragment's lifecycle, and errors are
        // logged rather than thrown.
        useCase.fetchAd()
                .compose(fragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAdLoaded, throwable -> BugReporter.logThrowable(throwable));
    }

    void onAdLoaded(RiajuTab4Ad ad) {
        // Any other code is ignored, so the fragment keeps whatever ads it already shows.
        if (ad.code == 200) {
            fragment.loadAds(ad.data.ad_data);
        }
    }


    private void showStampCountDialog() {
        DialogUtil.showMaterialChoiceDialog(
                "スタンプの回数を増やしますか？",
                StampUtil.stampPackLabels,
                true,
                fragment.getActivity(),
                (MaterialDialog dialog, View view, int which, CharSequence text) -> {
                    // which is the zero-based position in stampPackLabels; returning true marks
                    // the selection as handled.
                    EventBus.getDefault().post(new PurchaseEvent(which));
                    return true;
                });
    }

    private void openLink(final View v) {
        Timber.i("onClickGrid %d", v.getId());
        String url = urls.get(v.getId());
        Timber.i(url);
        // get returns null for ids that were never put in the array.
        if (url == null || url.equals("")) {
            return;
        }
        MyApplication.openCustomTab(fragment.getActivity(), url);
    }

    private void shareToSns(final View v) {
        Intent shareIntent = null;
        // Only the first tile sets this, so a failed launch shows the "unavailable" toast just for
        // that target and is logged for all.
        boolean showFeedback = false;
        switch (v.getId()) {
            case R.id.grid1:
                showFeedback = true;
                shareIntent = useCase.createLineShareIntent(MyApplication.getAppContext(),
                        "みんなでリア充になろうぜwwwwww " +
                                "#リア充体感アプリ " +
                                "#リア充 " +
                                "http://app.example/");
                break;
            case R.id.grid2:
                shareIntent = TwitterActivity.createIntent();
                break;
            case R.id.grid3:
                // This case returns early in both branches and never reaches the intent launch
                // below.
                if (CheckHasApp.isAppInstalled(MyApplication.getAppContext(), "com.facebook.katana")) {
                    shareToFacebook();
                    return;
                } else {
                    ShowToast.showMessage("Facebookがインストールされていません");
                    return;
                }
            default:
                break;

        }
        // startActivity can throw, for example when no activity handles the intent; the error is
        // caught and logged instead of crashing.
        if (shareIntent != null) {
            try {
                fragment.startActivity(shareIntent);
                ActivityTransitionUtils.overrideVerticalOpen(fragment.getActivity());
            } catch (Exception e) {
                if (showFeedback) {
                    ShowToast.showMessage("LINEをご使用になれません");
                }
                BugReporter.logThrowable(e);
            }
        }
    }

    private void shareToFacebook() {
        // Checks that the share dialog can show link content before building it; otherwise a toast
        // explains it cannot post.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // Fixed at 1, so the format fills %d with 1 and the image path ends in 1.jpg.
            int index = 1;
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("http://app.example/"))
                    .setContentTitle("【リア充】既読or放置！無料恋愛SNSゲーム")
                    .setContentDescription("みんなでリア充になろうぜwwwwww " +
                            "#リア充体感アプリ " +
                            "#リア充 " +
                            "http://app.example/")
                    .setImageUrl(Uri.parse(String.format(Locale.getDefault(),
                            "http://app.example/c/%d.jpg", index)))
                    .build();
            ShareDialog.show(fragment, content);
        } else {
            ShowToast.showMessage("Facebookで投稿ができません");
        }
    }
}
