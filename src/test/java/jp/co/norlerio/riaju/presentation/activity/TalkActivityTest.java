/*
 * Covers TalkActivity for character 1: replies, sending and buying stamps, the share-to-continue
 * menu, the end-of-episode bonus and the bad-end redial prompt. Each test first advances the story
 * with TestSupport.talkUpTo, then opens the screen with open(), which also gives the window focus.
 * It taps with click(), which idles the main looper afterwards. Results are read from the screen's
 * binding and adapter, from the chat history text stored by UserEpisodeHistoriesDao, and from
 * StampUtil. Robolectric's records of booked alarms, started activities, dialogs and toasts supply
 * the rest.
 */
package jp.co.norlerio.riaju.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.HashSet;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.R;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.StampUtil;
import jp.co.norlerio.riaju.common.event.AnimationFinishEvent;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;

@RunWith(RobolectricTestRunner.class)
public class TalkActivityTest {

    private AppWiring app;
    /**
     * Set by each open(); tests destroy it before opening another screen.
     */
    private ActivityController<TalkActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        app = new AppWiring(RuntimeEnvironment.getApplication()).withMasterData();
        // Stamps are reset in addition to resetStatics, so the before-and-after stamp arithmetic
        // starts from a known count.
        StampUtil.resetStamps();
    }

    @After
    public void tearDown() {
        app.orma.get().close();
    }

    private TalkActivity open() {
        // windowFocusChanged(true) delivers window focus, which setup() alone does not.
        controller = Robolectric.buildActivity(TalkActivity.class, TalkActivity.newIntent(1)).setup().windowFocusChanged(true);
        return controller.get();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String history() {
        // The stored history text that replies and stamps are appended to; the tests search it for
        // reply text, stamp keys and share lines.
        return new UserEpisodeHistoriesDao().findHistory(1, 2).getChatHistory();
    }

    @Test
    public void replyChoiceStampAndAnUnpaidStampPurchase() throws Exception {
        TestSupport.talkUpTo(2, 1);
        TalkActivity activity = open();
        assertEquals("佑司", activity.binding.charaFullName.getText().toString());
        assertEquals(1, activity.adapter.getCount());
        // Compared as sets, so the check ignores which button holds which reply.
        assertEquals(new HashSet<>(Arrays.asList("Sure, I have time!", "Sorry, I am busy.", "Let me think about it.")),
                new HashSet<>(Arrays.asList(activity.binding.replyChoices.replyButton1.getText().toString(),
                        activity.binding.replyChoices.replyButton2.getText().toString(),
                        activity.binding.replyChoices.replyButton3.getText().toString())));

        // open the choices and answer: the reply is in the talk, the character's answer is booked
        click(activity.binding.upperBar.talkUpDown);
        assertEquals(View.VISIBLE, activity.binding.replyChoices.root.getVisibility());
        String reply = activity.binding.replyChoices.replyButton2.getText().toString();
        click(activity.binding.replyChoices.replyButton2);
        assertTrue(history().contains(reply));
        // The chosen reply adds one row, taking the talk from 1 row to 2.
        assertEquals(2, activity.adapter.getCount());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Answering is expected to book at least one alarm for the character's answer.
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());

        // while waiting for the call, a stamp: one stamp fewer, the stamp in the talk
        int stamps = StampUtil.getStampCount();
        click(activity.binding.upperBar.stampUpDown);
        assertEquals(View.VISIBLE, activity.binding.replyStamp.root.getVisibility());
        click(activity.binding.replyStamp.stamp3);
        // Spending one stamp lowers both the stored count and the counter text by exactly one.
        assertEquals(stamps - 1, StampUtil.getStampCount());
        assertEquals(String.valueOf(stamps - 1), activity.binding.upperBar.stampPoint.getText().toString());
        // The history stores the stamp as JSON with "stamp_key":3 for the third stamp button.
        assertTrue(history().contains("\"stamp_key\":3"));

        // more stamps: the pack list, then the store, which leaves the stamps as they were
        click(activity.binding.upperBar.stampUpDown);
        click(activity.binding.replyStamp.stampAdd);
        MaterialDialog packs = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(packs);
        // The positive button leads on to the store. No purchase completes here, so the count
        // stays at stamps - 1.
        click(packs.getActionButton(DialogAction.POSITIVE));
        assertEquals(stamps - 1, StampUtil.getStampCount());

        // the character reads, then answers, as the story service writes it: the open talk shows the answer
        int rows = activity.adapter.getCount();
        // Marking the episode read alone must not add a row, so the count stays at rows.
        new UserEpisodeHistoriesDao().markEpisodeRead(1, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, activity.adapter.getCount());
        // The message is written first, then the history with one more robot reply appended. The
        // open screen is expected to notice the stored change without being reopened and show rows
        // + 1 rows.
        new UserStatesDao().updateCharacterMessage(1, 0, "Thank you, that made my day.");
        new UserEpisodeHistoriesDao().saveEpisodeTextWithValue(1, 2, 3, new ChatHistoryUtil().appendHistory(history(),
                ChatHistory.createRobotReply(rows + 1, 1, "Thank you, that made my day.")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows + 1, activity.adapter.getCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void shareToContinueOffersLineTwitterFacebookAndAVideo() throws Exception {
        TestSupport.talkUpTo(2, 12);
        TalkActivity activity = open();
        // the talk stops at a share line: its button shows and opens the share menu
        assertEquals(View.VISIBLE, activity.binding.snsShareImage.getVisibility());
        click(activity.binding.snsShareImage);
        assertEquals(View.VISIBLE, activity.binding.menuLayout.getVisibility());

        // Facebook is not installed yet, so its button only shows a toast. With no video ready,
        // the video button shows the try-later toast.
        click(activity.binding.snsFacebook);
        assertEquals("Facebookがインストールされていません", ShadowToast.getTextOfLatestToast());
        click(activity.binding.videoAd);
        assertEquals("しばらく経ってからやり直してください。", ShadowToast.getTextOfLatestToast());
        click(activity.binding.snsTwitter);
        // Twitter opens TwitterActivity with share text beginning "【リア充】", and the talk screen
        // stays open.
        Intent tweet = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwitterActivity.class.getName(), tweet.getComponent().getClassName());
        assertTrue(tweet.getStringExtra("text").startsWith("【リア充】"));
        assertFalse(activity.isFinishing());

        // with Facebook there, its share dialog opens in Facebook's activity (INTERNET granted as the system grants it)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // Installing a package named com.facebook.katana in the shadow PackageManager is enough
        // for the screen to treat Facebook as present.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        click(activity.binding.snsFacebook);
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // with LINE there, the share goes out and the talk goes on: the riaju voice call is booked
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(line);
        click(activity.binding.snsLine);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertTrue(share.getDataString().startsWith("line://msg/text/"));
        assertTrue(activity.isFinishing());
        assertTrue(new UserEpisodeHistoriesDao().findHistory(1, 2).getChatHistory().contains("Share to get my riaju voice!"));
        // Continuing the talk appends the share line to the history and records a voice entry for
        // character 1.
        assertTrue(new CheckVoicesDao().exists(1));
        controller.pause().stop().destroy();
    }

    @Test
    public void redialPromptHeartBonusAndProfileFromTheIcon() throws Exception {
        TestSupport.talkUpTo(3);
        TalkActivity activity = open();

        // the character's icon in the talk opens the profile card
        View row = activity.adapter.getView(0, null, activity.binding.chatListView);
        click(row.findViewById(R.id.talk_thumb));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ProfileDialogFragment"));

        // a finished episode: the heart gauge is drawn again and the bonus shows, OK closes the talk
        MyApplication.getRealm().executeTransactionAsync(realm -> new UserStatesDao().findByCharacterId(1).setIsComplete(1));
        EventBus.getDefault().post(new AnimationFinishEvent());
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog bonus = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(bonus.isShowing());
        assertEquals("Congratulation!!", ((TextView) bonus.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // OK on the bonus dialog closes the talk.
        click(bonus.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        // a bad end: back in the talk, the redial prompt; retrying starts the episode again
        MyApplication.getRealm().executeTransactionAsync(realm -> new UserStatesDao().findByCharacterId(1).setIsComplete(0));
        // After clearing completion, a BAD END message is enough for the reopened screen to show
        // the redial prompt at once.
        new UserStatesDao().updateCharacterMessage(1, 1, "BAD END");
        activity = open();
        AlertDialog redial = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(redial.isShowing());
        assertEquals("再挑戦", redial.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Retrying resets isBadEnd to 0 and closes the screen.
        click(redial.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertEquals(0, new UserStatesDao().findByCharacterId(1).getIsBadEnd());
        controller.pause().stop().destroy();
    }
}
