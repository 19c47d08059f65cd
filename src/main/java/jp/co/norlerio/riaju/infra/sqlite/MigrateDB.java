/*
 * Copies a user's progress from an older SQLite database (riaju3.db, riaju2.db or riaju.db,
 * checked in that order) into Realm objects and preferences. migrate attaches the old file as
 * old_db, runs one query per table and passes each cursor to a helper that opens its own Realm,
 * writes the rows in one Realm transaction and closes it. For tables split by sex, the men call
 * clears the target Realm class and the women call then appends to it, so that order must hold.
 * Media files are then moved to new paths. The package-private and public clean-up methods fill in
 * missing episode histories and delete duplicate timeline and history rows.
 */
package jp.co.norlerio.riaju.infra.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmUtil;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.norlerio.riaju.common.CharacterUtil;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.common.StampUtil;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckCharaCounts;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckReplies;
import jp.co.norlerio.riaju.domain.model.entity.realm.CheckVoices;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserAlarms;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserEpisodeHistories;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserReceipts;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserStates;
import jp.co.norlerio.riaju.domain.model.entity.realm.UserTimelines;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.domain.model.vo.OldChatHistory;
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.dao.orma.AlarmUrlsDao;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public class MigrateDB {

    /**
     * Extra opening lines for the added third episode, indexed by character id minus 25, so ids 25
     * to 28 map to slots 0 to 3.
     */
    final private String[] robotReplies = {
            "今帰った！……本当は疲れてるし、おまえの声聞いて癒されたいけど、もう遅いしこっちにしとくな。",
            "着信、今気づいた。なんだった？",
            "おにぃ、久しぶりー。元気してた？",
            "ただいまです☆今、家に帰ってきました\uff5e！"
    };

    /**
     * Reads from db with old_db attached and writes through the per-table helpers. Any exception
     * is logged and ends the run, so later steps are skipped. Returns at once when none of the
     * three old files exists.
     */
    public void migrate(SQLiteDatabase db, Context context, OrmaDatabase orma) {

        Timber.i("新システム移行のプログラム発動！！！\n新システム移行のプログラム発動！！！");

        // 移行元のDBを見つけよう
        final String oldDb;
        final boolean hasRiaju3;
        final int hasOldestUserData;

        // riaju3.db is checked first, so when several old files exist the newest schema wins.
        // hasRiaju3 picks the table names for the timeline queries and turns receipt migration on.
        if (context.getDatabasePath("riaju3.db").exists()) {
            oldDb = context.getDatabasePath("riaju3.db").getPath();
            hasRiaju3 = true;
            hasOldestUserData = 0;
        } else if (context.getDatabasePath("riaju2.db").exists()) {
            oldDb = context.getDatabasePath("riaju2.db").getPath();
            hasRiaju3 = false;
            hasOldestUserData = 0;
        } else if (context.getDatabasePath("riaju.db").exists()) {
            oldDb = context.getDatabasePath("riaju.db").getPath();
            hasRiaju3 = false;
            hasOldestUserData = 1;
        } else {
            Timber.i("新しくインストールしたユーザー");
            return;
        }

        // 移行元のDBと新しいDBを結合して、一緒に読み取れるようにする
        db.execSQL("attach database '" + oldDb + "' as old_db");

        // The SQLite transaction wraps only the reads from old_db. The Realm writes in the helpers
        // commit on their own.
        db.beginTransaction();

        try {
            Cursor c;

            Timber.i("新システム移行 UserStates");

            // Rows come newest update_date first, so UserStates are created in that order.
            c = db.rawQuery("SELECT * FROM old_db.user_state_men ORDER BY old_db.user_state_men.update_date DESC", null);
            migrateUserStates(c, false);
            c.close();

            c = db.rawQuery("SELECT * FROM old_db.user_state_women ORDER BY old_db.user_state_women.update_date DESC", null);
            migrateUserStates(c, true);
            c.close();

            // 過去エピソードの履歴データを完走データとして作成しておく
            regenerateEpisodes();

            Timber.i("新システム移行 Timeline");

            // The riaju3 schema keeps timelines and characters in shared Timeline and Character
            // tables. Older files split them into men_ and women_ tables, so each sex gets its own
            // query text for the two schemas.
            if (hasRiaju3) {
                c = db.rawQuery("SELECT old_db.user_timeline_men.character_id,old_db.user_timeline_men.episode,old_db.user_timeline_men.timeline_count,old_db.Timeline.has_image,old_db.Timeline.word,old_db.Character.name,old_db.user_timeline_men.date FROM (old_db.user_timeline_men INNER JOIN old_db.Character ON old_db.Timeline.character_id = old_db.Character.id) INNER JOIN old_db.Timeline ON old_db.user_timeline_men.character_id = old_db.Timeline.character_id AND old_db.user_timeline_men.episode = old_db.Timeline.episode AND old_db.user_timeline_men.timeline_count = old_db.Timeline.timeline_count ORDER BY old_db.user_timeline_men._id", null);
            } else {
                c = db.rawQuery("SELECT old_db.user_timeline_men.character_id,old_db.user_timeline_men.episode,old_db.user_timeline_men.timeline_count,old_db.men_chara_timeline.has_image,old_db.men_chara_timeline.word,old_db.men_character.name,old_db.user_timeline_men.date FROM (old_db.user_timeline_men INNER JOIN old_db.men_character ON old_db.men_chara_timeline.character_id = old_db.men_character._id) INNER JOIN old_db.men_chara_timeline ON old_db.user_timeline_men.character_id = old_db.men_chara_timeline.character_id AND old_db.user_timeline_men.episode = old_db.men_chara_timeline.episode AND old_db.user_timeline_men.timeline_count = old_db.men_chara_timeline.timeline_count ORDER BY old_db.user_timeline_men._id", null);
            }
            migrateTimelines(c, false);
            c.close();

            if (hasRiaju3) {
                c = db.rawQuery("SELECT old_db.user_timeline_women.character_id,old_db.user_timeline_women.episode,old_db.user_timeline_women.timeline_count,old_db.Timeline.has_image,old_db.Timeline.word,old_db.Character.name,old_db.user_timeline_women.date FROM (old_db.user_timeline_women INNER JOIN old_db.Character ON old_db.Timeline.character_id = old_db.Character.id) INNER JOIN old_db.Timeline ON old_db.user_timeline_women.character_id = old_db.Timeline.character_id AND old_db.user_timeline_women.episode = old_db.Timeline.episode AND old_db.user_timeline_women.timeline_count = old_db.Timeline.timeline_count ORDER BY old_db.user_timeline_women._id", null);
            } else {
                c = db.rawQuery("SELECT old_db.user_timeline_women.character_id,old_db.user_timeline_women.episode,old_db.user_timeline_women.timeline_count,old_db.women_chara_timeline.has_image,old_db.women_chara_timeline.word,old_db.women_character.name,old_db.user_timeline_women.date FROM (old_db.user_timeline_women INNER JOIN old_db.women_character ON old_db.women_chara_timeline.character_id = old_db.women_character._id) INNER JOIN old_db.women_chara_timeline ON old_db.user_timeline_women.character_id = old_db.women_chara_timeline.character_id AND old_db.user_timeline_women.episode = old_db.women_chara_timeline.episode AND old_db.user_timeline_women.timeline_count = old_db.women_chara_timeline.timeline_count ORDER BY old_db.user_timeline_women._id", null);
            }
            migrateTimelines(c, true);
            c.close();

            Timber.i("新システム移行 通知");

            // Preference "f" is written only when the old table has a row, and is true only when
            // can_notify is 1. Otherwise any existing value is left alone.
            c = db.rawQuery( "SELECT old_db.check_can_notify.can_notify from old_db.check_can_notify", null) ;
            if (c.moveToFirst()) {
                PrefUtil.putBoolean("f", c.getInt(0) == 1);
            }
            c.close();

            Timber.i("新システム移行 性別");

            // Same pattern as the notify flag: "af" is true only when is_chara_woman is 1, and
            // nothing is written when the table is empty.
            c = db.rawQuery( "SELECT old_db.check_chara_sex.is_chara_woman from old_db.check_chara_sex", null) ;
            if (c.moveToFirst()) {
                PrefUtil.putBoolean("af", c.getInt(0) == 1);
            }
            c.close();

            Timber.i("新システム移行 出現待ちのキャラ");

            c = db.rawQuery("SELECT * FROM old_db.check_character_count_men", null);
            migrateCheckCharacterCounts(c, false);
            c.close();

            c = db.rawQuery("SELECT * FROM old_db.check_character_count_women", null);
            migrateCheckCharacterCounts(c, true);
            c.close();

            Timber.i("新システム移行 返信待ちのキャラ");

            // Only character_id and estimated_time are selected, matching the two columns
            // migrateCheckReplies reads.
            c = db.rawQuery("SELECT old_db.check_computer_reply_men.character_id,old_db.check_computer_reply_men.estimated_time FROM old_db.check_computer_reply_men", null);
            migrateCheckReplies(c, false);
            c.close();

            c = db.rawQuery("SELECT old_db.check_computer_reply_women.character_id,old_db.check_computer_reply_women.estimated_time FROM old_db.check_computer_reply_women", null);
            migrateCheckReplies(c, true);
            c.close();

            Timber.i("新システム移行 電話待ちのキャラ");

            // Voice checks look up UserStates, so they must run after migrateUserStates has filled
            // Realm.
            c = db.rawQuery("SELECT old_db.check_voice_men.character_id,old_db.check_voice_men.estimated_time FROM old_db.check_voice_men", null);
            migrateVoiceChecks(c, orma, false);
            c.close();

            c = db.rawQuery("SELECT old_db.check_voice_women.character_id,old_db.check_voice_women.estimated_time FROM old_db.check_voice_women", null);
            migrateVoiceChecks(c, orma, true);
            c.close();

            // Alarms migrate only for riaju3.db and riaju2.db.
            if (hasOldestUserData == 0) {
                Timber.i("新システム移行 アラーム");

                c = db.rawQuery("SELECT * FROM old_db.alarm_info ORDER BY old_db.alarm_info.wakeup_time", null);
                migrateAlarms(c);
                c.close();
            }

            // Only riaju3 data has receipts and stamp history. Users coming from older files get
            // their stamps reset instead.
            if (hasRiaju3) {
                Timber.i("新システム移行 スタンプ購入情報");
                c = db.rawQuery("SELECT * FROM old_db.Receipt ORDER BY old_db.Receipt.id DESC", null);
                migrateReceipts(c);
                c.close();

                Timber.i("新システム移行 スタンプ使用回数");
                // A single aggregate row holding the total count of stamps used, summed over the
                // joined history and stamp tables.
                c = db.rawQuery("SELECT sum(old_db.Stamp.count) FROM old_db.user_stamp_history INNER JOIN old_db.Stamp ON old_db.user_stamp_history.stamp_id=old_db.Stamp.id", null);
                migrateStampUsage(c);
                c.close();
            } else {
                Timber.i("新システム移行 スタンプ初めて");

                StampUtil.resetStamps();
            }

            // Marked successful before the file moves, so a failure while moving media does not
            // affect the SQLite transaction. An exception in any earlier step skips both this line
            // and the move.
            db.setTransactionSuccessful();

            moveMediaFiles(orma);
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            db.endTransaction();
        }
    }

    // 旧フォルダに残っている音声ファイルを新しい保存先へ移し、旧フォルダを消す
    private void moveMediaFiles(OrmaDatabase orma) {

        // For every character id 1 to 30, checks each old voice slot 1 to 8 and alarm slot 1 to 3.
        // Any file found is renamed to the path built from its catalogued ogg file name, and then
        // both old folders are deleted.
        VoiceUrlsDao voiceUrlsDao = new VoiceUrlsDao(orma);
        AlarmUrlsDao alarmUrlsDao = new AlarmUrlsDao(orma);

        try {
            for (int chId = 1; chId <= 30; chId++) {

                for (int j = 1; j <= 8; j++) {
                    File oldPath;
                    // CharacterUtil.isListedId decides which of the two old folders to look in.
                    // The same test sets isWoman in migrateVoiceChecks and regenerateEpisodes.
                    if (CharacterUtil.isListedId(chId)) {
                        oldPath = FileUtil.womenFile(chId, j);
                    } else {
                        oldPath = FileUtil.menFile(chId, j);
                    }
                    if (oldPath.exists()) {
                        // The destination comes from the Orma voice row for this character and
                        // slot. If that row is missing, the call throws and the catch skips all
                        // remaining moves.
                        FileUtil.renameFile(
                                FileUtil.voiceFile(UrlToFilePathUtil.toFilePath(voiceUrlsDao.findByIds(chId, j).getOggFileName())),
                                oldPath
                        );
                    }
                }

                for (int j = 1; j <= 3; j++) {
                    File oldPath;
                    if (CharacterUtil.isListedId(chId)) {
                        oldPath = FileUtil.womenAlarmFile(chId, j);
                    } else {
                        oldPath = FileUtil.menAlarmFile(chId, j);
                    }

                    if (oldPath.exists()) {
                        FileUtil.renameFile(
                                FileUtil.alarmFile(UrlToFilePathUtil.toFilePath(alarmUrlsDao.findOne(chId, j).getOggFileName())),
                                oldPath
                        );
                    }
                }
            }

            // Placed inside the try, so the old folders are deleted only after every move has
            // finished without an exception.
            FileUtil.deleteRecursively(FileUtil.menDir());
            FileUtil.deleteRecursively(FileUtil.womenDir());
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    private void migrateUserStates(Cursor c, final boolean isWoman) {
        // Each helper takes its own default Realm instance and closes it in finally, whether or
        // not the transaction throws.
        final Realm realm = Realm.getDefaultInstance();
        try {
            final ChatHistoryUtil chatHistoryUtil = new ChatHistoryUtil();

            final String rabbitMessage = "[voice:??]";
            final String nextEpisodeMessage = "[share:シェアしてリア充ボイスをゲットしよう！:sns_share_btn2]";
            final String rabbitShareMessage = "[share:シェアして次のエピソードを始めよう！:sns_share_btn1]";
            final String finalEpisodeMessage = "[end:リア充末長く爆発しろ！全エピソード完結！本当にありがとうございました！]";

            final String badEndMessage = "BAD END…今すぐやり直そう！";

            // Realm cancels the transaction when the lambda throws and the exception reaches the
            // catch below. One bad row therefore discards every UserStates and history row for
            // that sex.
            realm.executeTransaction(txRealm -> MigrateDB.this.migrateUserStatesInRealm(isWoman, c, chatHistoryUtil, rabbitMessage, nextEpisodeMessage, rabbitShareMessage, finalEpisodeMessage, badEndMessage, txRealm));
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Builds one UserStates and one UserEpisodeHistories per cursor row, using the old columns.
     * Columns 0, 1, 3, 4, 6, 7, 9, 10, 11 and 14 are copied, column 12 holds the old chat log and
     * column 13 the update time. The last message then decides which voice, share or end entries
     * are appended to the converted chat history.
     */
    void migrateUserStatesInRealm(boolean isWoman, Cursor c, ChatHistoryUtil chatHistoryUtil, String rabbitMessage, String nextEpisodeMessage, String rabbitShareMessage, String finalEpisodeMessage, String badEndMessage, Realm realm) {
        // Only the men pass clears the tables. migrate runs men first, so the women pass adds to
        // the same tables instead of wiping them.
        if (!isWoman) {
            realm.where(UserStates.class).findAll().deleteAllFromRealm();
            realm.where(UserEpisodeHistories.class).findAll().deleteAllFromRealm();
        }
        // The cursor is read forward from its current position and is not closed here. The caller
        // closes it.
        while (c.moveToNext()) {
            final UserStates userState = realm.createObject(UserStates.class, RealmUtil.a(realm, UserStates.class));
            userState.setCharacterId(c.getInt(0));
            userState.setCharacterName(CharacterUtil.getKanjiName(userState.getCharacterId()));
            userState.setFamilyName(CharacterUtil.getKanaReading(userState.getCharacterId()));
            userState.setIsWoman(isWoman ? 1 : 0);
            userState.setEpisode(c.getInt(1));
            userState.setIsComplete(c.getInt(6));
            userState.setIsBadEnd(c.getInt(7));
            userState.setHasNewTalk(c.getInt(9));
            userState.setHasNewChapter(c.getInt(10));
            userState.setTelStage(c.getInt(11));
            // An unparsable date falls back to the current time through parseDateTime.
            userState.setUpdateDate(parseDateTime(c.getString(13), DateTimeUtil.TimeFormat.YYYYMMDDHHMMSS_HYPHEN));
            userState.setLastMessage(c.getString(14));

            // 履歴の挿入 旧会話履歴を変換してChatHistory型にする
            final UserEpisodeHistories history = realm.createObject(UserEpisodeHistories.class, RealmUtil.a(realm, UserEpisodeHistories.class));

            history.setCharacterId(userState.getCharacterId());
            history.setIsWoman(isWoman ? 1 : 0);
            history.setEpisode(userState.getEpisode());
            history.setStoryProgress(c.getInt(3));
            history.setIsRead(c.getInt(4));
            history.setIsFirstChallenge(1);
            history.setIsComplete(c.getInt(6));
            history.setIsPerfectComplete(0);

            // Old chat text is parsed, then converted for this character and episode. The pair's
            // first value becomes the story status and the second the raw history text.
            final List<OldChatHistory> oldHistories = chatHistoryUtil.parseOldHistories(c.getString(12));
            final Pair<Integer, String> pair = chatHistoryUtil.convertOldHistories(userState.getCharacterId(), userState.getEpisode(), oldHistories);
            history.setStoryStatus(pair.first);
            history.setRawText(pair.second);

            // chatCount starts from the converted history, and every appended entry takes the next
            // number. Starting from 10, two appends use 11 and 12.
            int chatCount = history.getChatCount();

            // 会話履歴の追加
            if (userState.getLastMessage().equals(
                    isWoman ? "彼女から電話の予感♡！" : "彼から電話の予感♡！"
            )) {
                // Only tel stages 3 and 7 get the voice entry plus the share entry. Either way
                // hasNewChapter is cleared for the pending-call message.
                if (userState.getTelStage() == 3 || userState.getTelStage() == 7) {
                    ++chatCount;
                    String history1 = chatHistoryUtil.appendHistoryEntry(history.getChatHistory(), ChatHistory.createVoiceOrShare(chatCount, rabbitMessage));
                    ++chatCount;
                    String history2 = chatHistoryUtil.appendHistoryEntry(history1, ChatHistory.createVoiceOrShare(chatCount, nextEpisodeMessage));
                    history.setRawText(history2);
                }
                userState.setHasNewChapter(0);
            } else if (userState.getLastMessage().equals("シェアして次のエピソードを始めよう！")) {
                // In episode 2, with chatCount at n, the entries are numbered n+1, n+2 and then
                // n+3. The third uses chatCount + 1 without incrementing, because nothing is
                // appended after it.
                if (userState.getEpisode() == 2) {
                    ++chatCount;
                    String history1 = chatHistoryUtil.appendHistoryEntry(history.getChatHistory(), ChatHistory.createVoiceOrShare(chatCount, rabbitMessage));
                    ++chatCount;
                    String history2 = chatHistoryUtil.appendHistoryEntry(history1, ChatHistory.createVoiceOrShare(chatCount, rabbitShareMessage));
                    String history3 = chatHistoryUtil.appendHistoryEntry(history2, ChatHistory.createVoiceOrShare(chatCount + 1, rabbitMessage));
                    history.setRawText(history3);
                } else {
                    ++chatCount;
                    String history1 = chatHistoryUtil.appendHistoryEntry(history.getChatHistory(), ChatHistory.createVoiceOrShare(chatCount, rabbitMessage));
                    history.setRawText(history1);
                }
                userState.setHasNewChapter(1);
            } else if (userState.getLastMessage().equals("シェアしてリア充ボイスをゲットしよう！") || userState.getLastMessage().equals("そして月日は流れた・・・ シェアして未来のリア充ボイスをゲットしよう！")) {
                userState.setHasNewChapter(1);
                ++chatCount;
                String history2 = chatHistoryUtil.appendHistoryEntry(history.getChatHistory(), ChatHistory.createVoiceOrShare(chatCount, rabbitMessage));
                history.setRawText(history2);
            } else if (userState.getLastMessage().equals("リア充末長く爆発しろ！全エピソード完結！本当にありがとうございました！")) {
                // For characters 25 to 28 who finished episode 2, the user is moved to a fresh
                // episode 3. The history is replaced by one robot reply, and the update time is
                // set to now.
                if (userState.getCharacterId() >= 25 && userState.getCharacterId() <= 28 && userState.getEpisode() == 2) {
                    Timber.i("追加エピソード反映！");

                    // The id range in the condition above keeps this index between 0 and 3.
                    final String robotText = robotReplies[userState.getCharacterId() - 25];

                    userState.setEpisode(3);
                    userState.setIsComplete(0);
                    userState.setIsBadEnd(0);
                    userState.setHasNewTalk(1);
                    userState.setHasNewChapter(0);
                    userState.setUpdateDate(DateTimeUtil.nowSeconds());
                    userState.setLastMessage(robotText);

                    history.setEpisode(3);
                    history.setStoryStatus(1);
                    history.setStoryProgress(0);
                    history.setIsRead(0);
                    history.setIsFirstChallenge(1);
                    history.setIsComplete(0);
                    history.setIsPerfectComplete(0);
                    history.setRawText(chatHistoryUtil.historyToJson(
                            ChatHistory.createRobotReply(1, userState.getCharacterId(), robotText))
                    );
                } else {
                    // The completed-story case gets three numbered entries and then a final pair.
                    // Starting at n, they are n+1, n+2 and n+3, and the pair is n+3 and n+4.
                    // storyStatus ends at n+4.
                    userState.setUpdateDate(DateTimeUtil.startOfShortRangeDay());

                    ++chatCount;
                    String history1 = chatHistoryUtil.appendHistoryEntry(history.getChatHistory(), ChatHistory.createVoiceOrShare(chatCount, rabbitMessage));
                    ++chatCount;
                    String history2 = chatHistoryUtil.appendHistoryEntry(history1, ChatHistory.createVoiceOrShare(chatCount, rabbitShareMessage));
                    ++chatCount;
                    String history3 = chatHistoryUtil.appendHistoryBoth(history2, ChatHistory.createVoiceOrShare(chatCount, rabbitMessage), ChatHistory.createVoiceOrShare(chatCount + 1, finalEpisodeMessage));

                    history.setRawText(history3);
                    history.setStoryStatus(chatCount + 1);
                }
            } else if (userState.getLastMessage().equals(badEndMessage)) {
                // A bad-end user only has the update date changed. The history stays as converted.
                userState.setUpdateDate(DateTimeUtil.startOfLongRangeDay());
            }
        }
    }

    /**
     * Recreates pending voice calls. The voice id comes from the Orma voice row for the
     * character's next tel stage: telStage 2 looks up voice 3.
     */
    private void migrateVoiceChecks(Cursor c, OrmaDatabase orma, boolean isWoman) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            final VoiceUrlsDao voiceUrlsDao = new VoiceUrlsDao(orma);
            realm.executeTransaction(txRealm -> {
                // Same men-first clearing rule as the other split tables.
                if (!isWoman) txRealm.where(CheckVoices.class).findAll().deleteAllFromRealm();

                final UserStatesDao userStatesDao = new UserStatesDao(txRealm);

                while (c.moveToNext()) {
                    final CheckVoices checkVoice = txRealm.createObject(CheckVoices.class, RealmUtil.a(txRealm, CheckVoices.class));

                    checkVoice.setCharacterId(c.getInt(0));
                    checkVoice.setEstimatedTime(c.getLong(1));
                    // Sex is taken from the character id, not from the isWoman argument.
                    checkVoice.setIsWoman(CharacterUtil.isListedId(checkVoice.getCharacterId()) ? 1 : 0);

                    final UserStates state = userStatesDao.findByCharacterId(checkVoice.getCharacterId());

                    // Needs a UserStates row for this character. A missing one throws and cancels
                    // the whole transaction for this cursor.
                    checkVoice.setVoiceId(voiceUrlsDao.findByIds(checkVoice.getCharacterId(), state.getTelStage() + 1).rowId);
                }
                c.close();
            });
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Reads the text with the given TimeFormat pattern as Tokyo local time and returns epoch
     * seconds.
     */
    private long parseDateTime(String string, DateTimeUtil.TimeFormat format) {
        try {
            return ZonedDateTime.of(LocalDateTime.parse(string, DateTimeFormatter.ofPattern(format.getPattern())), ZoneId.of("Asia/Tokyo")).toEpochSecond();
        } catch (Exception e) {
            Timber.d(e);
            // Any parse failure, including a null string, yields the current time, so the row is
            // still written.
            return DateTimeUtil.nowSeconds();
        }
    }

    /**
     * Wraps migrateTimelinesInRealm in its own Realm transaction, with the same all-or-nothing
     * behaviour per cursor as migrateUserStates.
     */
    private void migrateTimelines(Cursor c, final boolean isWoman) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(txRealm -> MigrateDB.this.migrateTimelinesInRealm(isWoman, c, txRealm));
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Reads the seven selected columns in order: character, episode, timeline count, image flag,
     * word, character name and date. The men pass clears UserTimelines first.
     */
    void migrateTimelinesInRealm(boolean isWoman, Cursor c, Realm realm) {
        if (!isWoman) {
            realm.where(UserTimelines.class).findAll().deleteAllFromRealm();
        }
        while (c.moveToNext()) {
            UserTimelines timeline = realm.createObject(UserTimelines.class, RealmUtil.a(realm, UserTimelines.class));
            timeline.setCharacterId(c.getInt(0));
            timeline.setIsWoman(isWoman ? 1 : 0);
            timeline.setEpisode(c.getInt(1));
            int timelineCount = c.getInt(2);
            // The stored timestamp is four times the old timeline count, so count 5 becomes 20.
            timeline.setTimestamp(timelineCount*4);
            timeline.setHasImage(c.getInt(3));
            // Image names are built from sex, character, episode and count. A woman with character
            // 7, episode 2 and count 5 gives "women7_epi2_time5". Rows without an image get an
            // empty name.
            if(timeline.getHasImage() == 1){
                timeline.setImageName((isWoman ? "women" : "men") + timeline.getCharacterId() + "_epi" + timeline.getEpisode() + "_time" + timelineCount);
            } else {
                timeline.setImageName("");
            }
            timeline.setWord(c.getString(4));
            timeline.setCharacterName(c.getString(5));
            timeline.setCreatedAt(parseDateTime(c.getString(6), DateTimeUtil.TimeFormat.YYYYMMDDHHMMSS_HYPHEN));
        }
    }

    /**
     * Copies waiting-to-appear characters as an id and an estimated time, taken from the first two
     * columns of SELECT *.
     */
    private void migrateCheckCharacterCounts(Cursor c, final boolean isWoman) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(txRealm -> {
                if (!isWoman) txRealm.where(CheckCharaCounts.class).findAll().deleteAllFromRealm();
                while (c.moveToNext()) {
                    final CheckCharaCounts checkCharaCount = txRealm.createObject(CheckCharaCounts.class, RealmUtil.a(txRealm, CheckCharaCounts.class));
                    checkCharaCount.setCharacterId(c.getInt(0));
                    checkCharaCount.setEstimatedTime(c.getLong(1));
                }
                c.close();
            });
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Copies pending replies, using the same men-first clearing pattern.
     */
    private void migrateCheckReplies(Cursor c, final boolean isWoman) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(txRealm -> {
                if (!isWoman) txRealm.where(CheckReplies.class).findAll().deleteAllFromRealm();
                while (c.moveToNext()) {
                    final CheckReplies checkReply = txRealm.createObject(CheckReplies.class, RealmUtil.a(txRealm, CheckReplies.class));
                    checkReply.setCharacterId(c.getInt(0));
                    // Each estimated time is pushed 20 later than the stored value, so 1000
                    // becomes 1020.
                    checkReply.setEstimatedTime(c.getLong(1) + 20L);
                }
                c.close();
            });
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces all UserAlarms with the old alarm_info rows, in ascending wakeup_time order. There
     * is no sex split, so the table is cleared unconditionally.
     */
    private void migrateAlarms(Cursor c) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(txRealm -> {
                txRealm.where(UserAlarms.class).findAll().deleteAllFromRealm();
                while (c.moveToNext()) {
                    // Written for every row, so the tutorial flag is set only when at least one
                    // old alarm exists.
                    PrefUtil.putBoolean("alarm_tutorial", true);
                    // The alarm is built unmanaged, then copied into Realm at the end of each
                    // pass, unlike the other helpers, which create managed objects directly.
                    final UserAlarms alarm = new UserAlarms();
                    alarm.setId(RealmUtil.a(txRealm, UserAlarms.class));

                    alarm.setCharacterId(c.getInt(1));
                    // The combined minutes value is stored as is. A 7:30 alarm stored as 450 gives
                    // minute 450 % 60 = 30.
                    alarm.setWakeupTime((long) c.getInt(2));
                    alarm.setWakeupMinute(c.getInt(2) % 60); // wakeup_time is hour * 60 + minute
                    alarm.setDayOfWeek(c.getString(3));
                    alarm.setFri(c.getInt(4));
                    alarm.setId(c.getInt(5));
                    alarm.setIsValid(c.getInt(6));
                    alarm.setMon(c.getInt(7));
                    alarm.setNeedsSnooze(c.getInt(8));
                    alarm.setNeedsVibrate(c.getInt(9));
                    alarm.setSat(c.getInt(10));
                    alarm.setSoundNumber(c.getInt(11));
                    alarm.setSun(c.getInt(12));
                    alarm.setThu(c.getInt(13));
                    alarm.setTue(c.getInt(14));
                    alarm.setVoiceNumber(c.getInt(15));
                    alarm.setWakeupHour(c.getInt(16));
                    alarm.setCharacterName(c.getString(17));
                    alarm.setVoiceName(c.getString(18));
                    txRealm.copyToRealm(alarm);
                }
                c.close();
            });
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces all UserReceipts with the old Receipt rows, taking columns 1, 3, 4 and 5. The
     * cursor is closed by the caller.
     */
    private void migrateReceipts(Cursor c) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(txRealm -> {
                txRealm.where(UserReceipts.class).findAll().deleteAllFromRealm();
                while (c.moveToNext()) {
                    final UserReceipts receipt = txRealm.createObject(UserReceipts.class, RealmUtil.a(txRealm, UserReceipts.class));
                    receipt.setSignature(c.getString(1));
                    receipt.setUnixTime(c.getLong(3));
                    receipt.setOrderId(c.getString(4));
                    receipt.setSignedData(c.getString(5));
                }
            });
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Resets "stamp_count" to 0 and stamps "stamp_lady_time" with the current time before reading.
     * If the sum query returns no row, the count stays 0.
     */
    private void migrateStampUsage(Cursor c) {
        PrefUtil.putInt("stamp_count", 0);
        PrefUtil.putLong("stamp_lady_time", DateTimeUtil.nowSeconds());

        int oldEpisodeStampCount = PrefUtil.getInt("ae");

        // A stored value of -1 for "ae" is treated as 0, so it subtracts nothing.
        if (oldEpisodeStampCount == -1) {
            oldEpisodeStampCount = 0;
        }

        if (c.moveToFirst()) {
            // The total from the sum query minus the "ae" value. A total of 50 with "ae" at 12
            // stores 38.
            final int stampCount = c.getInt(0) - oldEpisodeStampCount;
            PrefUtil.putInt("stamp_count", stampCount);

            // When the "v221_2" preference is true, 30 stamps are added through StampUtil.
            if (PrefUtil.getBoolean("v221_2")) {
                StampUtil.addStamps(30);
            }
        }
    }

    /**
     * For each UserStates character and current episode with no matching UserEpisodeHistories,
     * calls RetryEpisodeUtil.retryEpisode. Missing pairs are collected first and retried only
     * after the whole scan.
     */
    public void regenerateMissingEpisodes(RetryEpisodeUtil retryEpisodeUtil) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            List<Pair<Integer, Integer>> validPairs = new ArrayList<>();

            // The match is on character id and episode only, without checking sex.
            for (UserStates userState : realm.where(UserStates.class).findAll()) {
                validPairs.add(new Pair<>(userState.getCharacterId(), userState.getEpisode()));
            }

            List<Pair<Integer, Integer>> invalidPairs = new ArrayList<>();

            for (Pair<Integer, Integer> pair : validPairs) {
                long matchCount = realm.where(UserEpisodeHistories.class)
                        .equalTo("character_id", pair.first)
                        .equalTo("episode", pair.second)
                        .count();

                if (matchCount == 0) {
                    Timber.i("現在進行中のエピソードの履歴が消えている %s エピソード %d", CharacterUtil.getKanjiName(pair.first), pair.second);
                    invalidPairs.add(pair);
                }
            }

            for (Pair<Integer, Integer> pair : invalidPairs) {
                retryEpisodeUtil.retryEpisode(pair.first, pair.second);
            }
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Fills gaps below each user's current episode with completed, unread placeholder histories
     * that have empty text. A user on episode 3 gets rows for episodes 1 and 2 if they are
     * missing.
     */
    void regenerateEpisodes() {
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(txRealm -> {
                for (UserStates userState : txRealm.where(UserStates.class).findAll()) {
                    // The current episode itself is excluded by the strict less-than, since
                    // migrateUserStatesInRealm already created its history.
                    for (int epi = 1; epi < userState.getEpisode(); epi++) {
                        long count = txRealm.where(UserEpisodeHistories.class)
                                .equalTo("character_id", Integer.valueOf(userState.getCharacterId()))
                                .equalTo("episode", Integer.valueOf(epi))
                                .count();

                        if (count == 0) {
                            final UserEpisodeHistories history = txRealm.createObject(UserEpisodeHistories.class, RealmUtil.a(txRealm, UserEpisodeHistories.class));

                            Timber.i("エピソード再生成 %s エピソード %d", CharacterUtil.getKanjiName(userState.getCharacterId()), epi);

                            // 完結した扱いで作る
                            history.setCharacterId(userState.getCharacterId());
                            // Sex comes from CharacterUtil.isListedId, not from the UserStates
                            // field.
                            history.setIsWoman(CharacterUtil.isListedId(userState.getCharacterId()) ? 1 : 0);
                            history.setEpisode(epi);
                            history.setStoryStatus(1);
                            history.setStoryProgress(0);
                            history.setIsRead(0);
                            // Placeholders are marked as not a first challenge, unlike migrated
                            // current-episode histories, which use 1.
                            history.setIsFirstChallenge(0);
                            history.setIsComplete(1);
                            history.setIsPerfectComplete(0);
                            history.setRawText("");
                        } else {
                            Timber.i("/*すでにある場合は作らない*/");
                        }
                    }
                }
            });
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Deletes UserTimelines rows in two groups. The first is every row belonging to a user's
     * current episode. The second is every later row, by ascending id, whose word text already
     * appeared in an earlier kept row.
     */
    void removeDuplicateTimelines() {
        final Realm realm = Realm.getDefaultInstance();
        try {
            final RealmQuery<UserTimelines> query = realm.where(UserTimelines.class);
            Set<UserTimelines> duplicates = new HashSet<>();

            final List<Pair<Integer, Integer>> validPairs = new ArrayList<>();
            // Pairs are collected before querying, so each current character and episode gets one
            // timeline query.
            for (UserStates userState : realm.where(UserStates.class).findAll()) {
                validPairs.add(new Pair<>(userState.getCharacterId(), userState.getEpisode()));
            }

            // Every timeline for the current episode is added to the delete set, however many
            // there are.
            for (Pair<Integer, Integer> pair : validPairs) {
                RealmResults<UserTimelines> spoilers = realm.where(UserTimelines.class)
                        .equalTo("character_id", pair.first)
                        .equalTo("episode", pair.second.intValue())
                        .findAll();

                if (spoilers.size() > 0) {
                    Timber.i("%s 現在のエピソード %d 再挑戦したのに残っていたエピソード数 %d",
                            CharacterUtil.getKanjiName(pair.first),
                            pair.second,
                            spoilers.size()
                    );
                    duplicates.addAll(spoilers);
                }
            }

            // idの昇順なので、idが小さい方を残す

            Set<String> keys = new HashSet<>();

            // Rows already marked never add their word to keys, so they cannot cause a later row
            // to be kept or deleted.
            RealmResults<UserTimelines> alltimelines = query.findAllSorted("id", Sort.ASCENDING);
            for (UserTimelines timeline : alltimelines) {
                if (!duplicates.contains(timeline)) {
                    // The duplicate check uses only the word text, across all characters and
                    // episodes. If ids 4 and 9 share a word, id 9 is deleted.
                    if (keys.contains(timeline.getWord())) {
                        Timber.i("重複発見! %s id %d %s", CharacterUtil.getKanjiName(timeline.getCharacterId()), timeline.getId(), timeline.getWord());
                        duplicates.add(timeline);
                    } else {
                        keys.add(timeline.getWord());
                    }
                }
            }

            // The deletions run in one write transaction after all the reads have finished.
            realm.executeTransaction(txRealm -> {
                for (UserTimelines timeline : duplicates) {
                    // The objects were gathered outside the transaction but from the same Realm
                    // instance, so they can be deleted here directly.
                    if (timeline != null) {
                        Timber.i("削除されたデータ %s id %d %s", CharacterUtil.getKanjiName(timeline.getCharacterId()), timeline.getId(), timeline.getWord());
                        timeline.deleteFromRealm();
                    }
                }
            });
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Keeps one UserEpisodeHistories per character id 1 to 30 and episode 1 to 4, the first that
     * findFirst returns. Every other history row is deleted, including any for ids or episodes
     * outside those ranges.
     */
    void removeGarbageData() {
        final Realm realm = Realm.getDefaultInstance();
        try {
            Set<Integer> ids = new HashSet<>();

            for (int chId = 1; chId <= 30; chId++) {
                for (int epi = 1; epi <= 4; epi++) {
                    // When several rows share a character and episode, only the one findFirst
                    // returns is kept. The others count as garbage.
                    final UserEpisodeHistories epiHistory = (UserEpisodeHistories) realm.where(UserEpisodeHistories.class).equalTo("character_id", Integer.valueOf(chId)).equalTo("episode", Integer.valueOf(epi)).findFirst();
                    if (epiHistory != null) {
                        ids.add(epiHistory.getId());
                    }
                }
            }

            Timber.i("ゴミデータの削除をします 大事なデータ数 %d", ids.size());

            // All reads finish before this single write transaction that deletes the unlisted
            // rows.
            realm.executeTransaction(txRealm -> {
                for (UserEpisodeHistories epiHistory : txRealm.where(UserEpisodeHistories.class).findAll()) {
                    // Membership is checked by history id, so a kept row is identified only by the
                    // id recorded in the scan above.
                    if (!ids.contains(epiHistory.getId())) {
                        Timber.i("ゴミデータ chara_id %d episode %d 名前 %s", epiHistory.getCharacterId(), epiHistory.getEpisode(), CharacterUtil.getKanjiName(epiHistory.getCharacterId()));
                        epiHistory.deleteFromRealm();
                    } else {
                        Timber.i("これは大事なデータ id %d データ%s", epiHistory.getId(), epiHistory.getChatHistory());
                    }
                }
            });
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            realm.close();
        }
    }
}
