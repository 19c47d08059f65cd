/*
 * Runs the periodic checks for robot characters against stored check records and the current time.
 * processCharaCounts turns due records for unknown characters into a new user state plus a first
 * episode holding a serialized robot reply. processReplies hands due reply records to
 * RobotBookUtil. The voice methods book an incoming ring, which is checked once when booked and
 * again five seconds later on the main thread before a RingRingEvent is posted. The preference
 * "tel_has_booking" keeps a second booking from being made while one is pending.
 */
package jp.co.norlerio.riaju.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.List;

import jp.co.norlerio.riaju.common.event.RingRingEvent;
import jp.co.norlerio.riaju.common.receiver.RobotBookUtil;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckCharaCounts;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckReplies;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckVoices;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * チェック系処理して表示条件になったデータがあれば処理を行う
 */
public class RobotCheckUtil {
    private final ScriptsDao scriptsDao;
    private final UserStatesDao userStatesDao;
    private final UserEpisodeHistoriesDao userEpisodeHistoriesDao;
    private final CheckCharaCountsDao checkCharaCountsDao;
    private final CheckRepliesDao checkRepliesDao;
    private final CheckVoicesDao checkVoicesDao;
    private final ChatHistoryUtil chatHistoryUtil;

    public RobotCheckUtil(ScriptsDao scriptsDao, UserStatesDao userStatesDao, UserEpisodeHistoriesDao userEpisodeHistoriesDao, CheckCharaCountsDao checkCharaCountsDao, CheckRepliesDao checkRepliesDao, CheckVoicesDao checkVoicesDao, ChatHistoryUtil chatHistoryUtil) {
        this.scriptsDao = scriptsDao;
        this.userStatesDao = userStatesDao;
        this.userEpisodeHistoriesDao = userEpisodeHistoriesDao;
        this.checkCharaCountsDao = checkCharaCountsDao;
        this.checkRepliesDao = checkRepliesDao;
        this.checkVoicesDao = checkVoicesDao;
        this.chatHistoryUtil = chatHistoryUtil;
    }

    public void processCharaCounts() {
        // Each due record is deleted after handling, whether or not its character already existed,
        // so it isn't processed again.
        List<CheckCharaCounts> list = checkCharaCountsDao.getDue();
        for (CheckCharaCounts counts : list) {
            int characterId = counts.getCharacterId();
            // 状態を判定して必要なら処理
            if (userStatesDao.existsCharacter(counts.getCharacterId()) == false) {
                // 新キャラ
                String name = scriptsDao.findDefaultText(characterId);
                // 今の所パターン1固定
                Pair result = chatHistoryUtil.createRobotReplyPair(checkRepliesDao, characterId,
                        1, name);
                String chatJson = chatHistoryUtil.historyToJson((ChatHistory) result.first);
                userStatesDao.createCharacter(characterId, name);
                userEpisodeHistoriesDao.initFirstEpisode(characterId, chatJson);
            }
            checkCharaCountsDao.deleteByCharacterId(characterId);
        }
    }

    public void processReplies() {
        List<CheckReplies> list = checkRepliesDao.getDue();
        for (CheckReplies replies : list) {
            // Records are left in place here; each due one is passed to RobotBookUtil with its
            // character id and 5.
            RobotBookUtil.scheduleReply(replies.getCharacterId(), 5);
        }
    }

    /**
     * A call is allowed only while flags "ac" and "is_background" are both false and "af" equals
     * CharacterUtil.isListedId for the robot. The log line reports just the last of these
     * comparisons.
     */
    private boolean isCallAllowedFor(int robotId) {
        Timber.i("性別%s", PrefUtil.getBoolean("af") == CharacterUtil.isListedId(robotId)?
                "は同じだからかけれるよ":"が違うからかけれないよ");
        return !PrefUtil.getBoolean("ac") && !PrefUtil.getBoolean("is_background") && (PrefUtil.getBoolean("af") == CharacterUtil.isListedId(robotId));
    }

    // 着信予約スケジュール
    public void processLatestVoice() {
        CheckVoices nextVoices = checkVoicesDao.findNext();
        scheduleRing(nextVoices);
    }


    /**
     * The id is looked up as a character id, so this books the ring for that one character rather
     * than the next due voice.
     */
    public void processVoiceById(int id) {
        CheckVoices voices = checkVoicesDao.findByCharacterId(id);
        scheduleRing(voices);
    }


    private void scheduleRing(final CheckVoices voice) {
        // Returns without booking when there is no record, when its estimated time is still in the
        // future (a time equal to now counts as due), or when the call isn't allowed.
        if (voice == null || voice.getEstimatedTime() > DateTimeUtil.nowSeconds() || isCallAllowedFor(voice.getCharacterId()) == false) {
            Timber.i(voice == null ? "電話予約ないよ" : "電話かけられないよ");
            return;
        }

        // While a booking is pending no second one is made. The flag is cleared only in
        // dispatchRingEvent's finally block, after the delayed run.
        if (PrefUtil.getBoolean("tel_has_booking")) {
            Timber.i("電話予約あるからかけないよ");
        } else {
            Timber.i("電話予約あるよ、5秒後かけるよ");
            int delay = 5000;
            // The 5000 ms delay is posted to the main looper, so the dispatch runs on the main
            // thread whatever thread made the booking.
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                dispatchRingEvent(voice);
            }, delay);
            PrefUtil.putBoolean("tel_has_booking", true);
        }
    }

    void dispatchRingEvent(final CheckVoices voice) {
        try {
            // Conditions are checked again because the state may have changed during the delay.
            // The voice id is narrowed to int for the event.
            if (voice.getEstimatedTime() > DateTimeUtil.nowSeconds() || isCallAllowedFor(voice.getCharacterId()) == false) {
                Timber.i("ID:%d Status:電話中か電話予約中かバックグラウンド", voice.getCharacterId());
            } else {
                EventBus.getDefault().post(new RingRingEvent(voice.getCharacterId(), (int) voice.getVoiceId()));
            }

        } catch (Exception e) {
            BugReporter.logThrowable(e);
        } finally {
            // Cleared in finally so that a failed or skipped dispatch still frees the booking for
            // the next scheduleRing.
            PrefUtil.putBoolean("tel_has_booking", false);
        }
    }
}
