/*
 * Runs the talk screen for one character: loadFromIntent registers on the event bus, reads the
 * character id, loads character, replies and history from the injected use case, then sets up ads
 * and billing. Reply, stamp and share clicks go through the use case and schedule follow-up work
 * through RobotBookUtil. Event-bus handlers on the main thread rebuild the history, open call
 * screens and finish after sharing. The flags talkBarToggled, paused and shareDone are shared
 * between click handlers, lifecycle callbacks and event handlers. onDestroy sets useCase to null,
 * so nothing that uses it may run afterwards.
 */
package jp.co.norlerio.riaju.presentation.presenter.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.co.norlerio.riaju.Constant;
import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.CheckHasApp;
import jp.co.norlerio.riaju.common.InputStreamUtil;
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
import jp.co.norlerio.riaju.common.event.AnimationFinishEvent;
import jp.co.norlerio.riaju.common.event.CompleteWatchingShareAd;
import jp.co.norlerio.riaju.common.event.FragmentTransitionEvent;
import jp.co.norlerio.riaju.common.event.RingRingEvent;
import jp.co.norlerio.riaju.common.event.TalkAfterShareEvent;
import jp.co.norlerio.riaju.common.event.TalkIconClickEvent;
import jp.co.norlerio.riaju.common.event.UpdateObserverEvent;
import jp.co.norlerio.riaju.common.receiver.RobotBookUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.Replies;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.AfterShareUtil;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.co.norlerio.riaju.presentation.activity.TalkActivity;
import jp.co.norlerio.riaju.presentation.activity.TelephoneActivity;
import jp.co.norlerio.riaju.presentation.activity.TwitterActivity;
import jp.co.norlerio.riaju.presentation.adapter.TalkAdapter;
import jp.co.norlerio.riaju.usecase.activity.TalkUseCase;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TalkPresenter implements ActivityPresenter {
    private Context context = MyApplication.getAppContext();
    @Inject TalkUseCase useCase;

    /**
     * Set by loadFromIntent, and -1 when the extra is absent; used for scheduling, sharing, the
     * redial pref key and matching RingRingEvent ids.
     */
    public int characterId;
    public Characters character;

    private TalkActivity activity;

    /**
     * The activity reads this list; updateChatHistory refills it in place with clear and addAll,
     * so the same instance is kept.
     */
    public List<ChatHistory> chatHistories = new ArrayList<>();
    /**
     * Filled in loadFromIntent, then replaced by loadReplies whenever replying is allowed;
     * onReplyClicked indexes into it, so it must hold an entry for the chosen button.
     */
    private List<Replies> replies = new ArrayList<>();

    /**
     * Set by onPause and cleared by onCreate; while true, onRingRingEvent does not open the call
     * screen.
     */
    private boolean paused;
    /**
     * Once true, onPause skips clearNewTalk; it is set by the share-finish and redial-confirm
     * paths and never reset in this class.
     */
    private boolean shareDone = false;
    /**
     * Tracks whether the talk bar is open; reply and stamp clicks only act while it is true.
     */
    private boolean talkBarToggled;
    private InterstitialAd interstitialAd;
    private int messageLimit;
    /**
     * Passed to activity.onReplySent when a user reply comes back through updateChatHistory: 15
     * for a single reply, otherwise the chosen reply's replyCount.
     */
    private int replyLimit;

    /**
     * Created by initBilling and nulled by onResume; startPurchase rebuilds it when null, and
     * onActivityResult and onBillingSetupFinished null-check it.
     */
    private IabHelper billingHelper;
    private IabHelper.OnIabSetupFinishedListener setupFinishedListener;
    private MyQueryInventoryFinishedListener inventoryListener;

    public TalkPresenter(TalkActivity activity) {
        // Injection comes first because loadFromIntent uses useCase right away.
        MyApplication.appComponent.inject(this);
        this.activity = activity;
    }

    //ユースケースとの接着
    public void loadFromIntent(Intent intent) {
        EventBus.getDefault().register(this);

        // A missing extra gives -1, which is then passed on unchecked to load and
        // getCharacter.
        this.characterId = intent.getIntExtra("character_id", -1);
        // load is called before the character, replies and history are read from the use case.
        useCase.load(characterId);
        character = useCase.getCharacter(characterId);
        replies.addAll(useCase.getReplies());
        chatHistories.addAll(useCase.getHistory());

        // May replace the replies added above when replying is allowed, then shows them.
        loadReplies();
        setupInterstitialAd();
        initBilling();
    }

    // ----------------- AdMob Interstitial Ad -----------------
    private void setupInterstitialAd() {
        // One request is reused for the first interstitial load, each reload after closing, and
        // the banner.
        final AdRequest adRequest = AdmobUtil.createAdRequest();
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloads after every close so the next showInterstitialAd has a fresh ad.
                interstitialAd.loadAd(adRequest);
            }
        });
        interstitialAd.loadAd(adRequest);
        activity.binding.adLayout.adView.loadAd(adRequest);
    }

    public void showInterstitialAd() {
        RiajuAdUtil.showInterstitialAd(interstitialAd);
    }

    // --------------------- Life Cycle Related ---------------------
    @Override
    public void onCreate() {
        paused = false;
        activity.binding.adLayout.adView.resume();
        scheduleNotificationCancel();
        // A bad end takes precedence; the share stamp shows only when there is none.
        if (useCase.isBadEnd()) showRedialDialog();
        else if (useCase.isShareLine()) activity.showStamp(useCase.getShareImageResId());
        // Static flag on TalkAdapter, so it affects every adapter instance.
        TalkAdapter.showTimestamps = false;
        activity.updateReplyState(useCase.canReply(), isCallAwaited());
        activity.updateHistory(chatHistories.size());
    }

    private void scheduleNotificationCancel() {
        NotificationManager manager = (NotificationManager) MyApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The cancels run through ThreadUtils.runInBackground, off the caller's thread.
        ThreadUtils.runInBackground(() -> cancelNotifications(manager));
    }

    void cancelNotifications(final NotificationManager manager) {
        // The fixed id is always cancelled, then ids 1..getCharacterCount(). A total of zero or less
        // cancels only the fixed id.
        manager.cancel(777);
        // getCharacterCount() is evaluated again on every loop check.
        for (int i = 1; i <= useCase.getCharacterCount(); i++) manager.cancel(i);
    }

    public int getMessageLimit() {
        // Example: with story progress 20 this gives 35 when isComplete is true, otherwise 20.
        return useCase.isComplete() ? useCase.getStoryProgress() + 15 : useCase.getStoryProgress();
    }

    public TranslateAnimation createTranslateAnimation() {
        return useCase.createSlideAnimation(activity.getTalkBar());
    }

    public String getResultDetail() {
        return useCase.getResultDetail();
    }

    // ----------------------- Status Related ----------------------
    public boolean hasGroupTalk() {
        return useCase.hasGroupTalk();
    }

    public boolean isCallAwaited() {
        return useCase.isCallAwaited();
    }

    public Characters getCharacter(int id) {
        return useCase.getCharacter(id);
    }

    // ----------------------- Talk bar ----------------------
    public void onTalkBarToggle() {
        if (!useCase.isBadEnd()) {
            // The ternaries equal !canReply(), so the bar is partial exactly when replying is not
            // allowed.
            if (talkBarToggled) hideTalkBar(useCase.canReply() ? false : true);
            else showTalkBar(useCase.canReply() ? false : true);
        }
    }

    private void showTalkBar(boolean partial) {
        // A full bar always opens; a partial one opens only while a call is awaited, otherwise
        // talkBarToggled stays false.
        if (!partial || isCallAwaited()) {
            talkBarToggled = true;
            activity.showTalkBar(partial);
        }
    }

    private void hideTalkBar(boolean partial) {
        talkBarToggled = false;
        activity.hideTalkBar(partial);
    }

    /**
     * Called after each history refresh so an open bar is folded back with a partial hide.
     */
    private void restoreTalkBar() {
        if (talkBarToggled) {
            talkBarToggled = false;
            hideTalkBar(true);
        }
    }

    // ----------------------- Reply ----------------------
    private void loadReplies() {
        // When replying is not allowed, replies keeps its earlier contents and nothing is shown.
        if (useCase.canReply()) {
            replies = useCase.getReplies();
            // The first argument tells the activity whether there is exactly one reply.
            activity.showReplies(replies.size() == 1, replies);
        }
    }

    public void onReplyClicked(View view) {
        // Runs only with reply allowed and the bar open; sendPendingReply reloads first when there
        // is a timeline.
        if (useCase.canReply() && talkBarToggled) {
            sendPendingReply();
            // Single-reply path: the reply's score becomes the delay in sendTextReply and
            // replyLimit is fixed at 15.
            if (replies.size() == 1) {
                TalkAdapter.hasUnread = true;
                Replies r = replies.get(0);
                replyLimit = 15;
                sendTextReply(r.score, r.text);
            } else {
                TalkAdapter.hasUnread = false;
                // Any button other than reply_1 or reply_2 maps to index 2, so a third entry must
                // exist.
                int index = view.getId() == R.id.talk_btn_reply_1 ? 0 : view.getId() == R.id.talk_btn_reply_2 ? 1 : 2;
                Replies r = replies.get(index);
                // score is passed as hour, likeCount as min and replyCount as max.
                sendRobotReply(r.score, r.likeCount, r.replyCount, r.text);
            }
            useCase.refresh();
        }
        // Runs on every click, even when nothing was sent, so the bar always closes fully.
        hideTalkBar(false);
    }

    private void sendPendingReply(){
        if (useCase.hasTimeline()) {
            useCase.load(character.id);
        }
    }

    /**
     * A voice next schedules receivers Three (min) and Five (hour) with saveCheckVoice; otherwise
     * Three and scheduleReply with saveCheckReply. Both then send the text with max.
     */
    private void sendRobotReply(int hour, int min, int max, String text) {
        // Debug builds replace the delays with fixed values.
        if (Constant.debugEnabled) {
            min = 50;
            hour = 60;
        }
        messageLimit = getMessageLimit();
        replyLimit = max;
        if (useCase.isNextVoice()) {
            RobotBookUtil.scheduleReceiverThree(characterId, min);
            RobotBookUtil.scheduleReceiverFive(characterId, hour);
            useCase.saveCheckVoice(hour);
        } else {
            RobotBookUtil.scheduleReceiverThree(characterId, min);
            RobotBookUtil.scheduleReply(characterId, hour);
            useCase.saveCheckReply(hour);
        }
        useCase.sendWord(max, text);
    }

    private void sendTextReply(int min, String text) {
        if (Constant.debugEnabled) min = 10;
        messageLimit = getMessageLimit();
        // myTurn comes from isFullScore with the limit just computed and is passed with the text.
        boolean myTurn = useCase.isFullScore(messageLimit);
        useCase.setReplyText(myTurn, text);

        // State polling stops before the voice check and receiver Five are scheduled after min.
        useCase.stopStatePolling();
        useCase.saveCheckVoice(min);
        RobotBookUtil.scheduleReceiverFive(characterId, min);
        useCase.noOp();
    }

    // ----------------------- Stamp related ----------------------
    public void onStampClicked(View view) {
        if (talkBarToggled) {
            hideTalkBar(true);
            // -1 means this button has no stamp, which opens the purchase dialog instead.
            int index = useCase.getStampKey(view.getId());
            if (index == -1) activity.showPurchaseDialog((dialog, itemView, which, text) -> onPurchaseItemSelected(dialog, itemView, which, text));
            else {
                // If no call is awaited, the stamp is only logged and not sent.
                if (!isCallAwaited()) Timber.i("Robot スタンプ使う前に返信きてた");
                else {
                    StampUtil.useStamp();
                    activity.refreshStamps();
                    useCase.sendStamp(index);
                    // Schedules a reply check at 10, receiver Three at 2 and receiver Four at 4
                    // for this character.
                    useCase.saveCheckReply(10);
                    RobotBookUtil.scheduleReceiverThree(characterId, 2);
                    RobotBookUtil.scheduleReceiverFour(characterId, 4);
                    useCase.refresh();
                }
            }
        }
    }

    /**
     * Starts the purchase for the chosen list position and always returns true to the dialog
     * callback.
     */
    boolean onPurchaseItemSelected(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        startPurchase(which);
        return true;
    }

    private void showRedialDialog() {
        // A per-character pref counter; -1 is treated as the first prompt.
        final String key = "n" + characterId;
        final int count = PrefUtil.getInt(key);
        // Example: stored -1 gives the result text and stores 0; the next prompt reads 0, shows
        // the retry question and stores 1.
        boolean isFirst = count == -1;

        String message = isFirst ? useCase.getResultText() : "相手からの電話は来ません、もう一度やり直しますか？";
        String confirm = isFirst ? "再挑戦" : "はい";
        String cancel = isFirst ? "そのまま" : "いいえ";
        // The counter rises before the dialog shows, whatever the answer.
        PrefUtil.putInt(key, count + 1);

        activity.showConfirmDialog(message, confirm, cancel,
                (dialog, which) -> onRedialConfirmed(key, dialog, which),
                (dialog, which) -> onRedialCancelled(dialog, which)
        );
    }

    void onRedialConfirmed(final String key, DialogInterface dialog, int which) {
        // Removing the key makes the next prompt for this character count as first again.
        PrefUtil.remove(key);
        useCase.stopPolling();
        useCase.retryEpisode();
        // Set before finishing so onPause skips useCase.clearNewTalk().
        shareDone = true;
        activity.finishTalk();
    }

    void onRedialCancelled(DialogInterface dialog, int which) {
        // Cancelling keeps the bad end and only dismisses the dialog.
        useCase.setBadEnd();
        dialog.dismiss();
    }

    // ----------------------- Share related ----------------------
    public void onShareButtonClicked(View view) {
        // Each case records snsType in AfterShareUtil before starting its share.
        switch (view.getId()) {
            case R.id.video_ad:
                AfterShareUtil.snsType = AfterShareUtil.SnsType.VIDEO;
                VideoAdUtil.showVideoAd(activity);
                break;
            case R.id.sns_twitter:
                AfterShareUtil.snsType = AfterShareUtil.SnsType.TWITTER;
                activity.openIntent(TwitterActivity.createIntent(characterId, "【リア充】" + useCase.getShareText() + "\nhttp://talkgame.example/"));
                break;
            case R.id.sns_facebook:
                AfterShareUtil.snsType = AfterShareUtil.SnsType.FACEBOOK;
                // Checks for the Facebook app package before sharing; missing shows a toast.
                if (!CheckHasApp.isAppInstalled(context, "com.facebook.katana")) {
                    ShowToast.showMessage("Facebookがインストールされていません");
                } else shareToFacebook();
                break;
            case R.id.sns_line:
                AfterShareUtil.snsType = AfterShareUtil.SnsType.LINE;
                Intent intent = useCase.createIntent(context, "【リア充】既読orz放置！無料恋愛SNSゲーム" + useCase.getShareText() + "\nhttp://talkgame.example/");
                // A null intent does nothing.
                if (intent != null) {
                    try {
                        activity.openIntent(intent);
                        // Finishes right after the intent starts; if no activity handles it, the
                        // exception skips finishing and shows a toast.
                        finishAfterShare(null);
                    } catch (ActivityNotFoundException e) {
                        ShowToast.showMessage("LINEをご使用になれません");
                        BugReporter.logThrowable(e);
                    }
                }
                break;
        }
    }

    private void shareToFacebook() {
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // The image URL is formatted from characterId with %d.
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("http://talkgame.example/"))
                    .setContentTitle(useCase.getShareText())
                    .setImageUrl(Uri.parse(String.format(Locale.getDefault(), "http://talkgame.example/c/%d.jpg", characterId)))
                    .build();
            activity.showShareDialog(content);
        } else {
            ShowToast.showMessage("Facebookで投稿ができません");
        }
    }

    /**
     * Also called directly with null by the LINE share and ad-completion paths; the event is never
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAfterShare(TalkAfterShareEvent event) {
        // Marks the share done so onPause does not call useCase.clearNewTalk() while the screen closes.
        shareDone = true;
        // afterShare runs before the screen finishes.
        useCase.afterShare();
        activity.finishTalk();
    }

    //--------------------------- EventBus Related ---------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChatHistory(UpdateObserverEvent event) {
        // A read-only update just redraws with the current size; other updates refetch history,
        // replies and reply state.
        if (event.isRead) {
            Timber.d("Robot update list %sの既読", character.id);
            activity.updateHistory(chatHistories.size());
        }else {
            chatHistories.clear();
            chatHistories.addAll(useCase.getHistory());
            loadReplies();
            restoreTalkBar();
            activity.updateReplyState(useCase.canReply(), isCallAwaited());
            activity.updateHistory(chatHistories.size());
            // User-caused updates notify the activity: stamp sent, or reply sent with the last
            // replyLimit.
            if (event.isUser) {
                if (event.isStamp) activity.onStampSent();
                else activity.onReplySent(replyLimit, false);
            }
            // A bad end reached by this update shows the redial dialog.
            if (useCase.isBadEnd()) showRedialDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRingRingEvent(RingRingEvent event) {
        Timber.i("RingRingEventきたよ");
        // The call screen opens only when not paused, pref "ac" is false and the event is for this
        // character. Its request code is what onActivityResult checks before showing the stamp.
        if (!paused && !PrefUtil.getBoolean("ac") && event.character_id == characterId) {
            activity.openForResult(TelephoneActivity.newIntent(event.character_id, event.voice_id), TalkActivity.REQUEST_CODE_CALL);
        }else {
            Timber.i("ID:%d Status:%s", event.character_id, "ただいま電話中");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteWatchingShareAd(CompleteWatchingShareAd ad) {
        // Only a successful watch finishes the screen; otherwise a toast asks to retry later.
        if (ad.isSuccess) {
            shareDone = true;
            finishAfterShare(null);
        } else ShowToast.showMessage("しばらく経ってからやり直してください。");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnimationFinishEvent(AnimationFinishEvent event) {
        Timber.i("ハートアニメーション終わった後");
        // The heart uses getMessageLimit, and a bonus shows when the story is complete.
        activity.updateHeart(getMessageLimit());
        if (useCase.isComplete()) activity.showHeartBonus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentTransitionEvent(FragmentTransitionEvent event) {
        Timber.i("アルバムから電話画面へ character_id %d voice_id %d", event.character_id, event.tel_stage);
        // Opens the album call with its own request code, separate from the incoming-call one.
        activity.openForResult(TelephoneActivity.newAlbumIntent(event.character_id, event.tel_stage), TalkActivity.REQUEST_CODE_ALBUM_CALL);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper sees the result first, when it exists.
        if (billingHelper != null) billingHelper.handleActivityResult(requestCode, resultCode, data);
        // The stamp shows only when the incoming-call screen returned OK and the use case is in
        // share-line state.
        if (resultCode == Activity.RESULT_OK && requestCode == TalkActivity.REQUEST_CODE_CALL && useCase.isShareLine()) activity.showStamp(useCase.getShareImageResId());
        // The reply state is refreshed 150 ms later on a Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(() -> refreshTalkState(), 150);
    }

    void refreshTalkState() {
        activity.updateReplyState(useCase.canReply(), isCallAwaited());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProfile(TalkIconClickEvent event) {
        activity.showProfile(event.character_id);
    }

    @Override
    public void onPause() {
        paused = true;
        if (!shareDone) useCase.clearNewTalk();
    }

    @Override
    public void onResume() {
        Timber.i("Robot onStop");
        // Sets the static tab index to 1.
        TabActivity.selectedTabIndex = 1;
        // Drops the billing helper and listeners; a later purchase rebuilds the helper, and
        // onBillingSetupFinished then skips the inventory query.
        inventoryListener = null;
        setupFinishedListener = null;
        billingHelper = null;
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops bus events from reaching handlers that use useCase, which
        // becomes null below.
        EventBus.getDefault().unregister(this);
        useCase.stopPolling();
        useCase = null;
    }

    // ------------------------- Billing Related ------------------------

    private void initBilling() {
        try {
            // The asset holds a base64 string, decoded to bytes for IabHelper; any exception is
            // logged and billing setup stops there.
            String base64EncodedPublicKey = InputStreamUtil.readString(context.getAssets().open("lkf.txt", AssetManager.ACCESS_STREAMING));
            byte[] key = ByteString.decodeBase64(base64EncodedPublicKey).toByteArray();
            billingHelper = new IabHelper(context, key);
            billingHelper.enableDebugLogging(false);
            inventoryListener = new MyQueryInventoryFinishedListener(billingHelper);
            setupFinishedListener = new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    onBillingSetupFinished(result);
                }
            };
            // Setup is asynchronous; on success the inventory query starts with inventoryListener.
            billingHelper.startSetup(setupFinishedListener);
        }catch (Exception e) {BugReporter.logThrowable(e);}
    }

    void onBillingSetupFinished(IabResult result) {
        if (result.isSuccess()) {
            if (billingHelper != null) billingHelper.queryInventoryAsync(inventoryListener);
        } else Timber.d("セットアップが失敗しました: " + result);
    }

    private void startPurchase(int itemChoice) {
        try {
            // The asset is read on every call, even when a helper exists; only IOException is
            // caught.
            String base64EncodedPublicKey = InputStreamUtil.readString(context.getAssets().open("lkf.txt", AssetManager.ACCESS_STREAMING));
            if (billingHelper == null) {
                byte[] key = ByteString.decodeBase64(base64EncodedPublicKey).toByteArray();
                billingHelper = new IabHelper(context, key);
            }
            activity.purchase(itemChoice, billingHelper);
        } catch (IOException e) {BugReporter.logThrowable(e);}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsumeEvent(ConsumeEvent event) {
        // After a consume, stamps are refreshed and the event's points shown.
        activity.refreshStamps();
        activity.showPoint(event.point);
    }
}
