/*
 * Runs the chat screen with one character. onCreate binds a data-bound layout, creates a
 * TalkPresenter that reads the launch intent, and gives the presenter's chatHistories to a
 * TalkAdapter for the list view. From then on the presenter drives the screen through the public
 * methods here: it opens and closes the reply and stamp bar, fills the reply buttons, redraws the
 * heart gauge, and shows dialogs, purchases and other activities. Click handlers bound through
 * ButterKnife pass taps back to the presenter. The heart gauge and the talk bar's resting position
 * are only set up on the first window-focus change. onActivityResult gives every result to both
 * the Facebook CallbackManager and the presenter.
 */
package jp.co.norlerio.riaju.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;
import java.util.Locale;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.common.ActivityTransitionUtils;
import jp.co.norlerio.riaju.common.ArcLayoutAnimation;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DialogUtil;
import jp.co.norlerio.riaju.common.HeartAnimation;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.StampUtil;
import jp.co.norlerio.riaju.common.billing.IabHelper;
import jp.co.norlerio.riaju.common.billing.util.ExecuteBuyItem;
import jp.co.norlerio.riaju.databinding.ActivityTalkBinding;
import jp.co.norlerio.riaju.domain.model.entity.orma.Replies;
import jp.co.norlerio.riaju.presentation.adapter.TalkAdapter;
import jp.co.norlerio.riaju.presentation.fragment.ProfileDialogFragment;
import jp.co.norlerio.riaju.presentation.presenter.activity.TalkPresenter;

import timber.log.Timber;

public class TalkActivity extends AppCompatActivity {
    /**
     * Set in onCreate and nulled in onDestroy; almost every method below calls into it, so any of
     * them running after destroy throws a NullPointerException.
     */
    public TalkPresenter presenter;

    /**
     * Loaded once in onCreate and replayed by showTalkBar on each open, whereas the close
     * animation is built anew by the presenter on every hide.
     */
    private Animation talkBarOpenAnimation;

    public ActivityTalkBinding binding;
    public TalkAdapter adapter;
    /**
     * Stays null until the first window focus, so updateHeart and restoreTalkState depend on
     * onWindowFocusChanged having run first.
     */
    public HeartAnimation heartAnimation;

    /**
     * Extra key under which newIntent stores the character id.
     */
    public static final String CHARACTER_ID_KEY   = "character_id";
    public static final int REQUEST_CODE_ALBUM_CALL = 111;
    /**
     * Request code of the call screen opened for an incoming call, checked in onActivityResult.
     * Only a RESULT_OK with this code shows an interstitial ad and refreshes the chat list.
     */
    public static final int REQUEST_CODE_CALL = 222;

    /**
     * Guards the one-time measuring in onWindowFocusChanged; cleared again in onDestroy.
     */
    public boolean initialized;
    /**
     * Y position of the talk bar container at first focus; getTalkBar measures the bar's current
     * offset against it.
     */
    public float talkBarOriginY;
    /**
     * Built once in onCreate, so its message is the result text the presenter had at that moment;
     * pressing OK closes the activity.
     */
    private AlertDialog congratulationDialog;
    /**
     * Assigned by the first showConfirmDialog call made while not finishing; after that, every
     * later call only logs.
     */
    private AlertDialog robotDialog;
    /**
     * Receives activity results so that the ShareDialog callback registered in setupFacebookShare
     * is actually invoked.
     */
    private CallbackManager callbackManager;
    private ShareDialog  shareDialog;

    /**
     * Builds the launch intent from the application context, with the character id as its only
     * extra.
     */
    public static Intent newIntent(int characterId) {
        return new Intent(MyApplication.getAppContext(), TalkActivity.class)
                .putExtra(CHARACTER_ID_KEY, characterId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If any setup step throws, the error is reported and the activity closes with the
        // vertical close transition instead of staying half built.
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_talk);
            ButterKnife.bind(this);

            presenter = new TalkPresenter(this);
            // The intent must be loaded before the following lines read presenter.character and
            // presenter.chatHistories.
            presenter.loadFromIntent(getIntent());

            binding.charaFullName.setText(presenter.character.name);
            talkBarOpenAnimation = AnimationUtils.loadAnimation(this, R.anim.talk_bar_open);
            binding.backgroundImage.setImageBitmap(ResourceUtil.decodeSampledResource(ResourceUtil.getDrawableResId(presenter.character.imgBg), 1080, 1548));
            // 返信選択スタンプ選択を非表示
            binding.replyChoices.root.setVisibility(View.GONE);
            binding.replyStamp.root.setVisibility(View.GONE);

            // The adapter gets the presenter's chatHistories list; updateHistory later only
            // notifies the adapter and never passes it new data.
            adapter = new TalkAdapter(presenter, presenter.chatHistories, presenter.hasGroupTalk());
            binding.chatListView.setAdapter(adapter);
            binding.replyChoices.root.setBackgroundColor(Color.BLACK);

            refreshStamps();
            setupFacebookShare();

            // The dialog is not cancelable, so the OK button is its only exit, and that exit ends
            // the talk.
            congratulationDialog = new AlertDialog.Builder(this)
                    .setTitle("Congratulation!!")
                    .setMessage(presenter.getResultDetail())
                    .setCancelable(false)
                    .setPositiveButton("OK", (di, i) -> {
                        onCongratulationOk(di, i);
                    }).create();

        } catch(Exception e) {
            BugReporter.logThrowable(e);
            finish();
            ActivityTransitionUtils.overrideVerticalClose(this);
        }
    }

    /**
     * Dismisses the dialog, then leaves with the same vertical close transition used by finishTalk
     * and the back key.
     */
    void onCongratulationOk(DialogInterface di, int i) {
        di.dismiss();
        finish();
        ActivityTransitionUtils.overrideVerticalClose(this);
    }

    private void setupFacebookShare() {
        // setup facebook share
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        // Only a successful share tells the presenter to finish; a cancel or an error is just
        // logged and the user stays in the talk.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Timber.d("Facebook onSuccess");
                presenter.finishAfterShare(null);
            }

            @Override
            public void onCancel() {
                Timber.d("Facebook onCancel");
            }

            @Override
            public void onError(FacebookException e) {
                Timber.e(e, "Facebook Error");
            }
        });
    }

    /**
     * Requires setupFacebookShare to have run in onCreate; otherwise shareDialog is null.
     */
    public void showShareDialog(ShareLinkContent content) {
        shareDialog.show(content);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views have their final layout only once the window gains focus, so measuring runs on the
        // first focus and never again.
        if (!this.initialized) {
            this.initialized = true;
            this.talkBarOriginY = binding.linearLayout.getY();
            final Rect gaugeRect = new Rect();
            // The gauge's visible bounds in global screen coordinates are handed to HeartAnimation
            // together with the five heart and three burst icons.
            binding.gaugeBack.getGlobalVisibleRect(gaugeRect);
            ImageView[] hearts = {
                    binding.goodIcon1,
                    binding.goodIcon2,
                    binding.goodIcon3,
                    binding.goodIcon4,
                    binding.goodIcon5,
            };
            ImageView[] bursts = {
                    binding.badIcon1,
                    binding.badIcon2,
                    binding.badIcon3,
            };
            heartAnimation = new HeartAnimation(getApplicationContext(), hearts, bursts, gaugeRect);
            // The first gauge image is drawn from the presenter's message limit; updateHeart
            // redraws it later with other values.
            binding.gaugeBack.setImageBitmap(heartAnimation.render(presenter.getMessageLimit()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onCreate();
    }

    public void onTalkBarToggle(View view) {
        presenter.onTalkBarToggle();
    }

    /**
     * Reads the count from StampUtil on every call, so the label only changes when this method is
     * called again.
     */
    public void refreshStamps() {
        binding.upperBar.stampPoint.setText(String.valueOf(StampUtil.getStampCount()));
    }

    /**
     * sampleId is used as the row position to scroll to; for example, 5 selects the sixth row.
     */
    public void updateHistory(final int sampleId) {
        // リスト更新 + スクロール
        this.adapter.notifyDataSetChanged();
        this.binding.chatListView.setSelection(sampleId);
    }

    /**
     * forStamp picks which panel to show; only opening the reply panel flips the talk arrow down,
     * and the stamp icon is left unchanged.
     */
    public void showTalkBar(boolean forStamp) {
        binding.linearLayout.startAnimation(talkBarOpenAnimation);
        if(!forStamp) {
            binding.upperBar.talkUpDown.setImageResource(R.drawable.talk_down);
        }
        ((forStamp) ? binding.replyStamp.root : binding.replyChoices.root)
                .setVisibility(View.VISIBLE);
    }

    /**
     * Distance the bar has moved up from its recorded origin; for example, an origin of 1200 and a
     * current Y of 900 gives 300.
     */
    public float getTalkBar() {
        return talkBarOriginY - binding.linearLayout.getY();
    }

    public void hideTalkBar(boolean forStamp) {
        binding.linearLayout.setVisibility(View.VISIBLE);
        // The container is made visible first, so the translate animation from the presenter plays
        // on a visible view.
        binding.linearLayout.startAnimation(presenter.createTranslateAnimation());
        final View v = (forStamp) ? binding.replyStamp.root : binding.replyChoices.root;
        v.postDelayed(() -> v.setVisibility(View.GONE), 210);
        // Closing the stamp panel sets the stamp icon from whether a call is awaited; closing the
        // reply panel turns the talk arrow back up.
        if(forStamp) {
            binding.upperBar.stampUpDown.setImageResource(
                    presenter.isCallAwaited() ? R.drawable.button_stamp_active : R.drawable.button_stamp_inactive);
        } else {
            binding.upperBar.talkUpDown.setImageResource(R.drawable.talk_up);
        }
    }

    /**
     * forStamp alone picks the talk icon (up, or the disabled down icon), and hasPending alone
     * picks the stamp icon.
     */
    public void updateReplyState(boolean forStamp, boolean hasPending) {
        binding.upperBar.talkUpDown.setImageResource(forStamp ? R.drawable.talk_up : R.drawable.talk_down_off);
        binding.upperBar.stampUpDown.setImageResource(hasPending ? R.drawable.button_stamp_active : R.drawable.button_stamp_inactive);
    }

    /**
     * With singleReply, only the last button is shown, with replies[0]. Otherwise replies must
     * hold at least three entries, buttons 1-3 are shown and the last button is hidden.
     */
    public void showReplies(boolean singleReply, final List<Replies> replies) {
        if (singleReply) {
            binding.replyChoices.replyButton1.setVisibility(View.GONE);
            binding.replyChoices.replyButton2.setVisibility(View.GONE);
            binding.replyChoices.replyButton3.setVisibility(View.GONE);
            binding.replyChoices.replyButtonLast.setVisibility(View.VISIBLE);
            // Every reply text passes through ChatHistoryUtil.replaceNameTag before it is shown.
            binding.replyChoices.replyButtonLast.setText(ChatHistoryUtil.replaceNameTag(replies.get(0).text));
        } else {
            binding.replyChoices.replyButton1.setVisibility(View.VISIBLE);
            binding.replyChoices.replyButton2.setVisibility(View.VISIBLE);
            binding.replyChoices.replyButton3.setVisibility(View.VISIBLE);
            binding.replyChoices.replyButtonLast.setVisibility(View.GONE);
            binding.replyChoices.replyButton1.setText(ChatHistoryUtil.replaceNameTag(replies.get(0).text));
            binding.replyChoices.replyButton2.setText(ChatHistoryUtil.replaceNameTag(replies.get(1).text));
            binding.replyChoices.replyButton3.setText(ChatHistoryUtil.replaceNameTag(replies.get(2).text));
        }
    }

    /**
     * Skipped while finishing; otherwise heartAnimation must already exist, which means window
     * focus has been gained at least once.
     */
    public void updateHeart(int gaugeImgID) {
        if (!isFinishing())
            binding.gaugeBack.setImageBitmap(heartAnimation.render(gaugeImgID));
    }

    /**
     * One handler serves all four reply buttons; the presenter tells them apart by the clicked
     * view.
     */
    @OnClick({R.id.talk_btn_reply_1, R.id.talk_btn_reply_2, R.id.talk_btn_reply_3, R.id.talk_btn_reply_last})
    void onChoiceReply(final View view) {
        presenter.onReplyClicked(view);
    }

    /**
     * The eight stamps and the add button all go to the same presenter handler.
     */
    @OnClick({ R.id.stamp_1, R.id.stamp_2, R.id.stamp_3, R.id.stamp_4, R.id.stamp_5, R.id.stamp_6, R.id.stamp_7, R.id.stamp_8, R.id.stamp_add })
    void onChoiceStamp(final View view) {
        presenter.onStampClicked(view);
    }

    @OnClick(R.id.sns_share_image)
    void onShareClicked(final View view) {
        // The share image's selected flag records whether the arc menu is open; flipping it after
        // each tap makes the next tap do the opposite.
        if (view.isSelected()) {
            ArcLayoutAnimation.hide(binding.menuLayout, binding.snsShareImage, binding.arcLayout);
        } else {
            // The menu layout is made visible before the show animation, so the arc is not
            // animated inside a hidden parent.
            binding.menuLayout.setVisibility(View.VISIBLE);
            ArcLayoutAnimation.show(binding.snsShareImage, binding.arcLayout);
        }
        view.setSelected(!view.isSelected());
    }

    @OnClick({R.id.sns_line, R.id.sns_twitter, R.id.sns_facebook, R.id.video_ad})
    void onSnsClicked(final View view) {
        presenter.onShareButtonClicked(view);
    }

    public void showProfile(final int characterId) {
        // Does nothing while a fragment with this tag exists, so this method never stacks two
        // profile dialogs.
        if (getSupportFragmentManager().findFragmentByTag("ProfileDialogFragment") == null) {
            final ProfileDialogFragment dialog = ProfileDialogFragment.newTalkInstance(characterId, true);
            dialog.show(getSupportFragmentManager(), "ProfileDialogFragment");
        }
    }

    /**
     * A stamp takes the single-talk path: position 0, a 200 ms delay, and no heart listener.
     */
    public void onStampSent() {
        onReplySent(0, true);
    }

    /**
     * Defers restoreTalkState by 200 ms for a single talk or 250 ms otherwise, posted on the list
     * view.
     */
    public void onReplySent(int pos, final boolean newTalkSingle) {
        binding.chatListView.postDelayed(
                () -> restoreTalkState(newTalkSingle, pos),
                newTalkSingle ? 200 : 250);
    }

    void restoreTalkState(final boolean newTalkSingle, final int pos) {
        try {
            // トークバー開閉ボタンの表示
            this.binding.upperBar.talkUpDown.setImageResource(R.drawable.talk_down_off);

            // スタンプボタンの表示
            this.binding.upperBar.stampUpDown.setImageResource(
                    presenter.isCallAwaited() ? R.drawable.button_stamp_active : R.drawable.button_stamp_inactive);

            // Selecting the list size, one past the last index, scrolls to the end of the history.
            this.binding.chatListView.setSelection(presenter.chatHistories.size());

            // Only a multi-reply answer attaches the heart animation to the list at pos.
            if (!newTalkSingle) {
                this.heartAnimation.attachLayoutListener(pos, this.binding.chatListView);
            }
        } catch (NullPointerException e) {
            BugReporter.logThrowable(e);
        }
    }

    public void showHeartBonus() {
        // The isShowing check keeps a repeated bonus from calling show on the already visible
        // dialog.
        if (!congratulationDialog.isShowing()) {
            congratulationDialog.show();
        }
    }

    public void showConfirmDialog(String msg, String posLabel, String negLabel, DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        if (!isFinishing() && robotDialog == null) {
            this.robotDialog = new AlertDialog.Builder(this)
                    .setMessage(msg)
                    .setPositiveButton(posLabel, posListener)
                    .setNegativeButton(negLabel, negListener)
                    .create();
            if (!robotDialog.isShowing()) {
                this.robotDialog.show();
            }
        } else {
            Timber.i("Robot バッドエンドダイアログ出せません");
        }
    }

    /**
     * Every result goes first to the Facebook callback manager and then to the presenter, whatever
     * its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);

        // Only the call screen returning RESULT_OK leads to the interstitial ad and a list
        // refresh.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CALL) {
            presenter.showInterstitialAd();
            adapter.notifyDataSetChanged();
        }
    }

    public void showStamp(@DrawableRes final int drawableResId) {
        binding.snsShareImage.setImageResource(drawableResId);
        binding.snsShareImage.setVisibility(View.VISIBLE);
    }

    public void showPurchaseDialog(final MaterialDialog.ListCallbackSingleChoice callback) {
        // The chosen list position is handed to the callback, which is expected to pass it on to
        // purchase.
        DialogUtil.showMaterialChoiceDialog("スタンプの回数を増やしますか？", StampUtil.stampPackLabels, true, this, callback);
    }

    public void purchase(final int position, final IabHelper helper) {
        ExecuteBuyItem.startPurchase(this, position, helper);
    }

    /**
     * The remaining count is read from StampUtil when the message is built; Locale.US keeps the %d
     * digits ASCII.
     */
    public void showPoint(final int purchasedStampCount) {
        DialogUtil.showMaterialMessageDialog("スタンプ購入ありがとうございます！",
                String.format(Locale.US, "スタンプの回数が%d増えました！\n(残り回数%d)",
                        purchasedStampCount,
                        StampUtil.getStampCount()), this);
    }

    public void openIntent(final Intent intent) {
        startActivity(intent);
        ActivityTransitionUtils.overrideVerticalOpen(this);
    }

    /**
     * Results return through onActivityResult, for example REQUEST_CODE_CALL for the call screen.
     */
    public void openForResult(final Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        ActivityTransitionUtils.overrideVerticalOpen(this);
    }

    public void finishTalk() {
        finish();
        ActivityTransitionUtils.overrideVerticalClose(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dialogs still on screen are dismissed before the activity goes away, so their windows
        // are not leaked.
        if (congratulationDialog != null && congratulationDialog.isShowing()) {
            congratulationDialog.dismiss();
        }
        if (robotDialog != null && robotDialog.isShowing()) {
            robotDialog.dismiss();
        }
        super.onDestroy();
        this.initialized = false;
        // The presenter is told first and then dropped; delayed posts that run later find these
        // fields null.
        presenter.onDestroy();
        this.presenter = null;
        this.heartAnimation = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the vertical close transition, and the event still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ActivityTransitionUtils.overrideVerticalClose(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
