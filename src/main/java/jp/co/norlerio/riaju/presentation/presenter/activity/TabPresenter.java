/*
 * Runs the tab screen's lifecycle and reacts to EventBus events. On construction it injects its
 * dependencies, registers with EventBus, watches the Realm UserStates results, loads the
 * interstitial and banner ads, and starts billing setup. TabActivity's lifecycle calls set the
 * paused flag, and that flag blocks phone-screen launches, voice processing on data changes and
 * the purchase dialog. Subscriber methods run on the main thread and open other activities,
 * refresh badges, grant stamps or start purchases. Billing runs setup, then an inventory query,
 * with activity results passed back, and onDestroy unregisters the presenter and drops these
 * references.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import android.app.DialogFragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Locale;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.DialogUtil;
import jp.co.norlerio.riaju.common.InputStreamUtil;
import jp.co.norlerio.riaju.common.RobotCheckUtil;
import jp.co.norlerio.riaju.common.ShowToast;
import jp.co.norlerio.riaju.common.StampUtil;
import jp.co.norlerio.riaju.common.ThreadUtils;
import jp.co.norlerio.riaju.common.ad.AdmobUtil;
import jp.co.norlerio.riaju.common.ad.RiajuAdUtil;
import jp.co.norlerio.riaju.common.ad.VideoAdUtil;
import jp.co.norlerio.riaju.common.billing.IabHelper;
import jp.co.norlerio.riaju.common.billing.IabResult;
import jp.co.norlerio.riaju.common.billing.listener.MyQueryInventoryFinishedListener;
import jp.co.norlerio.riaju.common.billing.util.ConsumeEvent;
import jp.co.norlerio.riaju.common.billing.util.ExecuteBuyItem;
import jp.co.norlerio.riaju.common.billing.util.PurchaseEvent;
import jp.co.norlerio.riaju.common.event.CompleteWatchingStampAd;
import jp.co.norlerio.riaju.common.event.FragmentTransitionEvent;
import jp.co.norlerio.riaju.common.event.InterAdEvent;
import jp.co.norlerio.riaju.common.event.RingRingEvent;
import jp.co.norlerio.riaju.common.event.StampLadyEvent;
import jp.co.norlerio.riaju.common.event.UpdateBadgeEvent;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.SetAlarmActivity;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.co.norlerio.riaju.presentation.activity.TalkActivity;
import jp.co.norlerio.riaju.presentation.activity.TelephoneActivity;
import jp.co.norlerio.riaju.presentation.activity.UserSettingActivity;
import jp.co.norlerio.riaju.usecase.activity.TabUseCase;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TabPresenter implements ActivityPresenter {
    private final TabActivity activity;
    /**
     * Set false in onCreate and true in onPause; while true, incoming calls, album calls, voice
     * processing on Realm changes and the consume dialog are skipped.
     */
    private boolean paused;
    /**
     * Kept in a field so onDestroy can remove the change listener from the same results object it
     * was added to.
     */
    private RealmResults<UserStates> userStatesResults;
    private IabHelper iabHelper;
    // QueryInventoryFinishedListenerを定義します。
    private MyQueryInventoryFinishedListener queryInventoryListener;
    private IabHelper.OnIabSetupFinishedListener setupFinishedListener;
    /**
     * Its listener reloads with the same request after a failed load and after the ad is closed,
     * so a loaded ad is usually waiting for the next show.
     */
    private InterstitialAd interstitialAd;

    @Inject TabUseCase useCase;
    @Inject RobotCheckUtil robotCheckUtil;


    public TabPresenter(TabActivity activity) {
        this.activity = activity;
        // Runs inside the constructor, so the injected fields are set before any other method of
        // this presenter can be called.
        initialize();

    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when initialize registers it.
     */
    private final RealmChangeListener<RealmResults<UserStates>> realmChangeListener = results -> {
        onUserStatesChanged(results);
    };

    void onUserStatesChanged(RealmResults results) {
        refreshUseCase();
        if (!paused) {
            robotCheckUtil.processLatestVoice();
        }
    }

    public void initialize() {
        // Injection must come first, because useCase is read three lines below and robotCheckUtil
        // is used by the listener and the event handlers.
        MyApplication.appComponent.inject(this);
        EventBus.getDefault().register(this);
        VideoAdUtil.initVideoAds(activity);
        userStatesResults = useCase.getUserStates();
        userStatesResults.addChangeListener(realmChangeListener);
        loadInterstitialAd();
        setupBilling();
        // Cleared on every new presenter; case 1 of onFragmentTransitionEvent sets it again before
        // opening TalkActivity.
        RiajuAdUtil.interstitialPending = false;
    }

    private void loadInterstitialAd() {
        final AdRequest adRequest = AdmobUtil.createAdRequest();

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(adRequest);
            }
        });
        interstitialAd.loadAd(adRequest);
        // The same request also loads the banner in the activity's ad layout.
        activity.binding.adLayout.adView.loadAd(adRequest);
    }

    /**
     * RiajuAdUtil側に集約したAd表示判定に則り広告を表示します
     */
    public void showInterstitialAd() {
        RiajuAdUtil.showInterstitialAd(interstitialAd);
    }

    @Override
    public void onCreate() {
        paused = false;
        // Any exception is reported and swallowed, so the steps after the failing one are skipped
        // but onCreate still returns normally.
        try {
            activity.binding.adLayout.adView.resume();
            refreshUseCase();
            // The notification manager is fetched here, and the cancel calls run later through
            // ThreadUtils.execute.
            postCancelNotifications();
            robotCheckUtil.processCharaCounts();
            useCase.startTimer();
            RiajuAdUtil.showAdFlow(activity, interstitialAd);
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    /**
     * アプリ起動のタッチからケースごとの振り分けを行います
     */

    public void handleLaunchIntent(Intent intent) {
        try {
            // Only an intent with boolean extra "a" set to true is handled, and it selects tab
            // index 1. If extra "b" is -1 or absent, the string in extra "c" is shown in a dialog.
            // Any other value, for example 5, is passed to onFragmentTransitionEvent as
            // FragmentTransitionEvent.createTab1(5).
            if (intent.getBooleanExtra("a", false)) {
                TabActivity.selectedTabIndex = 1;
                final int character_id = intent.getIntExtra("b", -1);
                if (character_id == -1) {
                    DialogUtil.showMessageDialog(intent.getStringExtra("c"), activity);
                } else {
                    onFragmentTransitionEvent(FragmentTransitionEvent.createTab1(character_id));
                }
            }
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // Pairs with useCase.startTimer in onCreate, so the timer runs only between onCreate and
        // onPause.
        useCase.stopTimer();
        paused = true;
    }


    public void refreshUseCase() {
        useCase.updateBadge();
    }

    /**
     * バッジの表示を更新する
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBadgeEvent(UpdateBadgeEvent event) {
        try {
            // pagerAdapter can still be null when the event arrives; notifyDataSetChanged asks the
            // pager to refresh its pages.
            if (activity.pagerAdapter != null)
                activity.pagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering and removing the Realm listener stop callbacks into this presenter. The
        // null assignments release the billing objects, and the billing callbacks below check
        // iabHelper for null.
        EventBus.getDefault().unregister(this);
        userStatesResults.removeChangeListener(realmChangeListener);
        useCase = null;
        queryInventoryListener = null;
        setupFinishedListener = null;
        iabHelper = null;
    }

    /**
     * アプリ起動のタイミングでNotificationのキャンセルを行う
     */
    private void postCancelNotifications() {
        final NotificationManager manager = (NotificationManager) MyApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        ThreadUtils.execute(() -> cancelAllNotifications(manager));
    }

    /**
     * 固定IDの通知と、バッジ数までのIDの通知を消す
     */
    void cancelAllNotifications(NotificationManager manager) {
        // ID 777 is always cancelled, then IDs 1 through the current badge count. A count of 3
        // cancels 1, 2 and 3, and a count of 0 or less cancels none of them.
        manager.cancel(777);
        for (int i = 1; i <= useCase.getBadgeCount(); i++) {
            manager.cancel(i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIObserveEvent(TabUseCase.UIObserveEvent event) {
        try {
            // When the lady time has expired, StampLadyEvent(false) is posted to other subscribers
            // before the latest voice is processed.
            if (StampUtil.isLadyTimeExpired()) {
                EventBus.getDefault().post(new StampLadyEvent(false));
            }
            robotCheckUtil.processLatestVoice();
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    /**
     * 電話画面を開くか否かを判定する
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingRingEvent(RingRingEvent event) {
        Timber.i("RingRingEventきたよ");
        // The call screen opens only when this screen is not paused and the "ac" preference is
        // false; otherwise the event is only logged. The result comes back under REQUEST_REFRESH.
        if (!paused && !PrefUtil.getBoolean("ac")) {
            activity.startActivityForResult(TelephoneActivity.newIntent(event.character_id, event.voice_id), TabActivity.REQUEST_REFRESH);
            ActivityTransitionUtils.overrideVerticalOpen(activity);
        } else {
            Timber.i("ID:%d Status:%s", event.character_id, "ただいま電話中");
        }
    }

    /**
     * イベントに応じて画面遷移する
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentTransitionEvent(FragmentTransitionEvent event) {
        // An event_id outside 1 to 5 matches no case and does nothing.
        switch (event.event_id) {
            case 1:
                // Set before leaving for TalkActivity; initialize clears it again.
                RiajuAdUtil.interstitialPending = true;
                activity.startActivity(TalkActivity.newIntent(event.character_id));
                ActivityTransitionUtils.overrideVerticalOpen(activity);
                break;

            case 2:
                activity.startActivity(SetAlarmActivity.newIntent());
                ActivityTransitionUtils.overrideVerticalOpen(activity);
                break;

            case 3:
                activity.startActivity(UserSettingActivity.newIntent());
                //親Activity（これ）を殺す
                activity.finish();
                ActivityTransitionUtils.overrideVerticalOpen(activity);
                break;
            case 4:
                // While paused the album call is dropped, not deferred. Request code 111 is passed
                // to startActivityForResult as it is.
                if (!paused) {
                    activity.startActivityForResult(
                            TelephoneActivity.newAlbumIntent(event.character_id, event.tel_stage), 111);
                    ActivityTransitionUtils.overrideVerticalOpen(activity);
                }
                break;
            case 5:
                activity.startActivity(SetAlarmActivity.newEditIntent(event.alarm_id));
                ActivityTransitionUtils.overrideVerticalOpen((activity));
                break;
        }

    }

    /**
     * 広告のリンクを開き、InterAdFragmentを閉じます
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterAdEvent(InterAdEvent event) {
        // The link opens in whichever app handles ACTION_VIEW for that URI. After that, the dialog
        // tagged InterAdFragment is dismissed if it is still attached.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.linkUrl));
        activity.startActivity(intent);
        ActivityTransitionUtils.overrideVerticalOpen(activity);
        final DialogFragment interAdDialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("InterAdFragment");
        if (interAdDialog != null) {
            interAdDialog.dismiss();
        }
    }

    private void setupBilling() {
        try {
            // The asset text is base64-decoded and the bytes go to IabHelper. If reading or
            // decoding fails, the error is reported and iabHelper stays null until onPurchaseEvent
            // builds one.
            final String base64EncodedPublicKey = InputStreamUtil.
                    readString(activity.getAssets().open("lkf.txt", AssetManager.ACCESS_STREAMING));
            // 課金ライブラリを初期化します。
            iabHelper = new IabHelper(activity.getApplicationContext(), ByteString.decodeBase64(base64EncodedPublicKey).toByteArray());
            iabHelper.enableDebugLogging(false);
            // QueryInventoryFinishedListenerを定義します。
            queryInventoryListener = new MyQueryInventoryFinishedListener(iabHelper);

            // セットアップ終了 リスナーを定義します。
            setupFinishedListener = result -> onBillingSetupFinished(result);
            // セットアップを開始します。
            iabHelper.startSetup(setupFinishedListener);
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

    /**
     * セットアップ終了のコールバック
     */
    void onBillingSetupFinished(IabResult result) {
        // Inventory is queried only on success, and only if onDestroy has not cleared iabHelper;
        // the results go to queryInventoryListener.
        if (result.isSuccess()) {
            // セットアップに成功した場合です。
            // 購入アイテムを取得します。
            if (iabHelper != null) iabHelper.queryInventoryAsync(queryInventoryListener);
        } else {
            // セットアップに失敗した場合です。
            Timber.d("セットアップが失敗しました: " + result);
        }
    }

    /**
     * Billing絡みのActivityResultを処理する
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // iabHelperが破棄されていなければ、結果を渡します。
        if (iabHelper != null) iabHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * 消費完了時のイベント ユーザに完了の表示をする
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsumeEvent(final ConsumeEvent event) {
        // While paused the thanks dialog is dropped. Locale.US keeps %d as ASCII digits. For
        // example, point 10 with 25 stamps left fills in 10 and 25, and the count is read after
        // the purchase.
        if (!paused)
            DialogUtil.showMaterialMessageDialog("スタンプ購入ありがとうございます！",
                    String.format(Locale.US, "スタンプの回数が%d増えました！\n(残り回数%d)", event.point, StampUtil.getStampCount()), activity);
    }

    /**
     * 動画視聴広告を見終わった時に発動する
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteWatchingStampAd(CompleteWatchingStampAd event) {
        if (event.isSuccess) {
            StampUtil.extendLadyTime();
            // This 3 must match the 3 shown in the dialog two lines below.
            StampUtil.addStamps(3);
            EventBus.getDefault().post(new StampLadyEvent(true));
            DialogUtil.showMaterialMessageDialog("動画視聴ありがとうございます！",
                    String.format(Locale.US, "スタンプの回数が%d増えました！\n(残り回数%d)", 3, StampUtil.getStampCount()), activity);
        } else {
            ShowToast.showMessage("しばらく経ってからやり直してください。");
        }
    }

    /**
     * 購入イベントで課金フローを開始する
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseEvent(final PurchaseEvent purchaseEvent) {
        try {
            // Builds the helper when setup failed or onDestroy cleared it. This path does not call
            // startSetup, so ExecuteBuyItem receives the helper just as it was constructed.
            if (iabHelper == null) {
                final String base64EncodedPublicKey = InputStreamUtil.
                        readString(activity.getAssets().open("lkf.txt", AssetManager.ACCESS_STREAMING));
                // 課金ライブラリを初期化します。
                iabHelper = new IabHelper(activity, ByteString.decodeBase64(base64EncodedPublicKey).toByteArray());
            }
            ExecuteBuyItem.startPurchase(activity, purchaseEvent.purchase_item, iabHelper);
        } catch (Exception e) {
            BugReporter.logThrowable(e);
        }
    }

}
