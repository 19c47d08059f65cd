/*
 * Handles queued requests whose receiver_id picks one step in a character's chat: 1 registers a
 * character with its opening message, 2 appends the character's scripted reply, 3 marks the
 * episode read, 4 answers a user stamp with a stamp, and 5 flags a new talk. Each intent opens the
 * default Realm and uses the injected Orma database, builds DAOs over both, and loads the
 * character's current episode, its chat-history JSON and its script lines. It then writes back the
 * history, the user state and a notification. The fields are set per intent before the switch and
 * are read by private helpers such as scoreResult. The finally block closes the Realm and
 * completes the wakeful intent on every path, including early returns and exceptions.
 */
package jp.co.norlerio.riaju.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import io.realm.Realm;

import java.util.Map;

import javax.inject.Inject;

import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.common.BugReporter;
import jp.co.norlerio.riaju.common.CharacterUtil;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.NotificationUtil;
import jp.co.norlerio.riaju.common.ResourceUtil;
import jp.co.norlerio.riaju.common.Tuple3;
import jp.co.norlerio.riaju.common.receiver.RobotBookUtil;
import jp.co.norlerio.riaju.common.receiver.RobotReceiver;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.Episodes;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.entity.orma.Results;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserEpisodeHistories;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.EpisodesDao;
import jp.co.norlerio.riaju.infra.dao.orma.ResultsDao;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.orma.TimelinesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckCharaCountsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;

import timber.log.Timber;

/**
 * 独自のスレッドにてジョブをキューに配置可能な
 * IntentService のサブクラスです。
 */
public class RobotIntentService extends IntentService {

    /**
     * Orma handle filled by the component injection at the start of every onHandleIntent, because
     * the finally block clears it after each intent.
     */
    @Inject
    OrmaDatabase database;

    /**
     * Script text for the current episode, keyed by line index, so chatCount and chatCount + 1
     * look up the current and following lines.
     */
    private Map<Integer, String> scriptTexts;
    /**
     * Result row for the current character and episode, supplying the good and bad end words used
     * by scoreResult.
     */
    private Results resultRecord;
    private CheckVoicesDao checkVoicesDao;
    /**
     * Episode row supplying totalScore and clearPercent for scoreResult.
     */
    private Episodes episodeRecord;
    private ChatHistoryUtil chatHistoryUtil;
    /**
     * Index of the next script line, derived from the stored chat-history JSON by nextChatCount.
     */
    private int chatCount;

    /**
     * スレッド名を指定して RobotIntentService インスタンス
     * を作成します。
     */
    public RobotIntentService() {
        // Names the worker thread on which IntentService runs onHandleIntent, one intent at a
        // time.
        super("RobotIntentService");
    }

    /**
     * 非同期でワークを実行するために、スレッドがインテントを処理可能な
     * ときに IntentService がこのメソッドを呼び出します。
     * このメソッドは、スレッド自身が必要ないように、ワークとして必要な
     * 処理を渡します。
     *
     * @param intent 実行されたサービスを開始するインテント
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Realm realm = Realm.getDefaultInstance();

        try {
            MyApplication.appComponent.inject(this);
            // A missing extra gives 0, which matches no branch below, so such an intent only loads
            // state and then does nothing.
            int receiverId = intent.getIntExtra("receiver_id", 0);
            int characterId = intent.getIntExtra("character_id", 0);
            // requestLabel is used only for this log line.
            Timber.d("RobotReceiver %s %s", DateTimeUtil.formatNow(DateTimeUtil.TimeFormat.YYYYMMDDHHMMSS_JP), requestLabel(receiverId));
            chatHistoryUtil = new ChatHistoryUtil();
            ScriptsDao scriptsDao = new ScriptsDao(database);
            CharactersDao charactersDao = new CharactersDao(database);
            TimelinesDao timelinesDao = new TimelinesDao(database);
            CheckRepliesDao checkRepliesDao = new CheckRepliesDao(realm);
            UserTimelinesDao userTimelinesDao = new UserTimelinesDao(realm);
            UserStatesDao userStatesDao = new UserStatesDao(realm);
            UserEpisodeHistoriesDao userEpisodeHistoriesDao = new UserEpisodeHistoriesDao(realm);
            Characters characters = charactersDao.findOne(characterId);

            // Character creation returns before the episode lookup below, because that lookup
            // needs a user-state row that may not exist yet.
            if (receiverId == 1) {

                if (!userStatesDao.existsCharacter(characterId)) {
                    Timber.d("RobotReceiver キャラ出現");
                    // 新しいキャラを登録

                    String firstMessage = scriptsDao.findDefaultText(characterId);
                    if (chatHistoryUtil.isGroupInTag(firstMessage)) {
                        // グループキャラ
                        String secondMessage = scriptsDao.findTextAt(characterId, 1, 2);

                        Tuple3<ChatHistory, ChatHistory, String> pair =
                                chatHistoryUtil.createGroupInTuple(checkRepliesDao, characterId, 1,
                                        firstMessage, secondMessage);
                        String jsonStr = chatHistoryUtil.historyPairToJson(pair.first, pair.second);

                        // ユーザデータに最新のメッセージを保存
                        userStatesDao.createCharacter(characterId, pair.third);
                        userEpisodeHistoriesDao.initSecondEpisode(characterId, jsonStr);

                        // The notification is shown under the second speaker's name and icon, but
                        // it is keyed by the requested characterId.
                        Characters secondCharaInfo = charactersDao.findOne(pair.second.character_id);
                        String content = secondCharaInfo.name + " : " + ChatHistoryUtil.replaceNameTag(pair.third);
                        NotificationUtil.showCharacterNotification(characterId, content, secondCharaInfo.imgIcon);
                    } else {
                        // 普通のキャラ（１人）
                        Pair<ChatHistory, String> pair = chatHistoryUtil.createRobotReplyPair(checkRepliesDao, characterId, 1, firstMessage);
                        String jsonStr = chatHistoryUtil.historyToJson(pair.first);

                        // ユーザデータに最新のメッセージを保存
                        userStatesDao.createCharacter(characterId, firstMessage);
                        userEpisodeHistoriesDao.initFirstEpisode(characterId, jsonStr);

                        // The speaker is looked up from the created history item rather than from
                        // characterId.
                        Characters firstChara = charactersDao.findOne(pair.first.character_id);
                        String content = firstChara.name + " : " + ChatHistoryUtil.replaceNameTag(firstMessage);
                        NotificationUtil.showCharacterNotification(characterId, content, firstChara.imgIcon);
                    }

                } else {
                    Timber.d("RobotReceiver %sはすでにいるよ", characters.name);
                }

                // Clears this character's count-check rows whether it was just created or already
                // existed.
                CheckCharaCountsDao checkCharaCountsDao = new CheckCharaCountsDao(realm);
                checkCharaCountsDao.deleteByCharacterId(characterId);

                //ボイスダウンロード
                VoiceDownloadService.enqueue(characterId);
                return;
            }

            // キャラに対する処理
            int episode = userStatesDao.findByCharacterId(characterId).getEpisode();
            UserEpisodeHistories userEpisodeHistories = userEpisodeHistoriesDao.findHistory(characterId, episode);
            resultRecord = new ResultsDao(database).findOne(characterId, episode);
            episodeRecord = new EpisodesDao(database).findOne(characterId, episode);
            scriptTexts = scriptsDao.mapTextByKey(characterId, episode);
            checkVoicesDao = new CheckVoicesDao(realm);
            String jsonStr = userEpisodeHistories.getChatHistory();
            // chatCount must be set before currentMessage and the helpers read scriptTexts by
            // index.
            chatCount = chatHistoryUtil.nextChatCount(jsonStr);
            int isRead = userEpisodeHistories.getStoryProgress();

            // currentMessage is the script line due next, at index chatCount.
            String currentMessage = scriptsDao.findTextAt(characterId, episode, chatCount);

            switch (receiverId) {
                case 2: {
                    // キャラ返信
                    if (!chatHistoryUtil.isLastUserOrStamp(jsonStr)) {
                        // チェック用テーブルを削除しておく
                        checkRepliesDao.deleteByCharacterId(characterId);
                        return;
                    }

                    // If the user's stamp is still unanswered, a robot stamp is appended before
                    // the reply. When the line carries a group tag, the stamp is attributed to the
                    // character id parsed from that tag.
                    if (chatHistoryUtil.isLastUserStamp(jsonStr)) {
                        Timber.d("RobotReceiver スタンプを返す前に返信時間がきているのでスタンプを付け足し");
                        int stampCharacterId = characterId;
                        if (chatHistoryUtil.isGroupTag(currentMessage)) {
                            stampCharacterId = chatHistoryUtil.parseCharacterId(currentMessage);
                        }
                        jsonStr = chatHistoryUtil.appendRobotStamp(stampCharacterId, jsonStr);
                    }


                    // Empty lines, the exact "[reply]" marker, and lines containing voice or share
                    // tags produce no reply here, so the history is left unchanged.
                    if (!TextUtils.isEmpty(currentMessage) && !currentMessage.equals("[reply]") && !currentMessage.contains("[voice") && !currentMessage.contains("[share")) {
                        int result = 0;
                        // A result line is replaced by the good or bad end word. The flag (0 for
                        // pass, 1 for fail) is passed to updateCharacterMessage, and it stays 0
                        // for ordinary lines.
                        if (isResultText(currentMessage)) {
                            Pair<Integer, String> resultPair = scoreResult(isRead);
                            result = resultPair.first;
                            currentMessage = resultPair.second;
                        }
                        // タイムライン取得
                        if (timelinesDao.exists(characterId, episode, chatCount)) {
                            userTimelinesDao.saveTimeline(timelinesDao.findOne(characterId, episode, chatCount), characters.name);
                        }

                        checkRepliesDao.deleteByCharacterId(characterId);

                        if (chatHistoryUtil.isGroupInTag(currentMessage)) {
                            // グループ
                            String secondMessage = scriptTexts.get(chatCount + 1);
                            Tuple3<ChatHistory, ChatHistory, String> pair =
                                    chatHistoryUtil.createGroupInTuple(checkRepliesDao, characterId, chatCount, currentMessage, secondMessage);
                            jsonStr = chatHistoryUtil.appendHistoryPair(jsonStr, pair.first, pair.second);

                            Timber.d("RobotReceiver GroupIn Character_id %d name %s", characterId, characters.name);

                            // ユーザデータに最新のメッセージを保存
                            userStatesDao.updateCharacterMessage(characterId, result, pair.third);
                            userEpisodeHistoriesDao.saveEpisodeTextWithValue(characterId, episode, chatCount + 1, jsonStr);

                            Characters secondCharaInfo = charactersDao.findOne(pair.second.character_id);
                            String content = secondCharaInfo.name + " : " + ChatHistoryUtil.replaceNameTag(pair.third);
                            NotificationUtil.showCharacterNotification(characterId, content, secondCharaInfo.imgIcon);
                        } else {
                            // 通常
                            Pair<ChatHistory, String> pair = chatHistoryUtil.createRobotReplyPair(checkRepliesDao, characterId, chatCount, currentMessage);
                            jsonStr = chatHistoryUtil.appendHistoryItem(jsonStr, pair.first);

                            Timber.d("RobotReceiver Reply Character_id %d name %s", characterId, characters.name);

                            userStatesDao.updateCharacterMessage(characterId, result, pair.second);
                            userEpisodeHistoriesDao.saveEpisodeTextWithValue(characterId, episode, chatCount, jsonStr);

                            Characters firstChara = charactersDao.findOne(pair.first.character_id);
                            String content = firstChara.name + " : " + ChatHistoryUtil.replaceNameTag(pair.second);
                            NotificationUtil.showCharacterNotification(characterId, content, firstChara.imgIcon);
                        }
                    }
                    break;
                }

                case 3: {
                    // 既読
                    Timber.d("RobotReceiver 既読 Character_id %d name %s", characterId, characters.name);
                    Timber.d("既に既読となっていますか？？ %s", (userEpisodeHistories.getIsRead() == 1 ? "既に既読なのでupdateしない" : "いいえ"));
                    // is_read 1 means the episode is already marked, so the read mark is
                    // written only once.
                    if (userEpisodeHistories.getIsRead() != 1) {
                        userEpisodeHistoriesDao.markEpisodeRead(characterId, episode);
                    }
                    break;
                }

                case 4: {
                    Timber.d("RobotReceiver スタンプに対してはスタンプで返信");
                    // The stamp reply applies only while the user's stamp is still the last entry.
                    // If the character has already answered, the pending check is cleared instead.
                    if (!chatHistoryUtil.isLastUserStamp(jsonStr)) {
                        // すでにキャラの返信きてるから無効
                        Timber.d("RobotReceiver もうキャラの返信きてるから無効");
                        checkRepliesDao.deleteByCharacterId(characterId);
                        break;
                    }

                    // The result line is resolved first so the group-tag check runs on the final
                    // end word. The score flag is discarded here.
                    if (isResultText(currentMessage)) {
                        Pair<Integer, String> resultPair = scoreResult(userEpisodeHistories.getStoryProgress());
                        currentMessage = resultPair.second;
                    }

                    int stampCharacterId = characterId;
                    if (chatHistoryUtil.isGroupTag(currentMessage)) {
                        stampCharacterId = chatHistoryUtil.parseCharacterId(currentMessage);
                    }
                    // The kanji name of the stamp sender is passed to notifyStampSent.
                    String kanjiName = CharacterUtil.getKanjiName(stampCharacterId);
                    jsonStr = chatHistoryUtil.appendRobotStamp(stampCharacterId, jsonStr);

                    userStatesDao.notifyStampSent(characterId, kanjiName);

                    userEpisodeHistoriesDao.saveEpisodeText(characterId, episode, jsonStr);
                    // After the stamp, RobotBookUtil is asked to schedule a further request for
                    // this character, with argument 4.
                    RobotBookUtil.scheduleReply(characterId, 4);
                    break;
                }

                case 5: {
                    Timber.d("RobotReceiver 電話 Character_id %d name %s", characterId, characters.name);
                    userStatesDao.markNewTalk(characterId);
                    break;
                }
            }

        } catch (Exception e) {
            // Any exception is logged and not rethrown, so IntentService moves on to the next
            // queued intent.
            BugReporter.logThrowable(e);
        } finally {
            Timber.d("RobotReceiver realm.close()");
            realm.close();
            // Cleared after each intent, and set again by the injection at the start of the next
            // one.
            database = null;
            // Completing the wakeful intent here means it is released whether the handler
            // finished, returned early or threw.
            RobotReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * A missing index returns the four-letter text "null" rather than a null reference, so the tag
     * checks that take this value get a String.
     */
    private String currentScript() {
        String s = scriptTexts.get(chatCount);
        return s == null ? "null" : s;
    }

    /**
     * Same lookup as currentScript, one index further, with the same "null" text for a missing
     * line.
     */
    private String nextScript() {
        String s = scriptTexts.get(chatCount + 1);
        return s == null ? "null" : s;
    }

    private boolean hasPendingVoice(int characterId) {
        // True if a voice check row exists for the character or if the following script line is
        // voice-tagged.
        return checkVoicesDao.exists(characterId) || chatHistoryUtil.isVoiceTag(nextScript());
    }

    private int nextScriptNumber() {
        return chatHistoryUtil.parseDigits(nextScript());
    }

    private boolean isCurrentShare() {
        return chatHistoryUtil.isShareTag(currentScript());
    }

    private int currentDrawableRes() {
        return ResourceUtil.getDrawableResId(chatHistoryUtil.parseSecondField(currentScript()));
    }

    private boolean isResultText(String isResultText) {
        return chatHistoryUtil.isResultTag(isResultText);
    }

    /**
     * The ratio is isRead / episodeRecord.totalScore, compared with clearPercent. For example, 3 / 4 =
     * 0.75 against 0.7 gives (0, goodEndWord), while 0.6 gives (1, badEndWord). With a zero divisor,
     * the double division gives Infinity (pass) or NaN for 0/0 (fail).
     */
    private Pair<Integer, String> scoreResult(int isRead) {
        int score = isRead;
        Timber.d("RobotReceiver score %d", score);
        Timber.d("RobotReceiver percent %f", (double) score / episodeRecord.totalScore);
        return (double) score / episodeRecord.totalScore >= episodeRecord.clearPercent ? new Pair<>(0, resultRecord.goodEndWord) : new Pair<>(1, resultRecord.badEndWord);
    }

    /**
     * Ids 1 to 4 get their own label. Every other value, including 5 and the default 0, gets the
     * phone-reservation label.
     */
    private String requestLabel(int receiverId) {
        String label;
        switch (receiverId) {
            case 1:
                label = "新キャラ追加";
                break;
            case 2:
                label = "キャラ返信";
                break;
            case 3:
                label = "ロボット既読";
                break;
            case 4:
                label = "ロボットスタンプ返信";
                break;
            default:
                label = "電話予約時間のお知らせ";
                break;
        }
        return label;
    }
}
