/*
 * Builds old SQLite databases of the app by hand and runs the data migration, either through a
 * real first start of the splash screen or by calling migrateData directly. It then checks what
 * landed in Realm, in the preferences and in the voice folders. setUp resets static state, opens
 * Orma under the name the migration uses and takes the default Realm, which the query helpers read
 * afterwards. Each test writes and closes its old database, or writes Realm rows, before the
 * migration runs, so the migration reads finished data. The last test also runs the
 * missing-episode regeneration step on its own.
 */
package jp.co.norlerio.riaju.infra.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmObject;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.DateTimeUtil;
import jp.co.norlerio.riaju.controller.activity.SplashActivity;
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
import jp.co.norlerio.riaju.infra.dao.RetryEpisodeUtil;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckVoicesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserTimelinesDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;
import jp.co.norlerio.riaju.server.StandInServer;

/**
 * An upgrade from the old SQLite app: an old riaju*.db in the databases folder, then the first
 * start through the splash screen, or SQLiteOpenHelperExtended.migrateData as the splash runs it.
 * The old tables carry just the columns MigrateDB's SQL reads (SELECT * tables in the column
 * order it reads them), with invented rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrateDBTest {

    /** The old user_state_* column order MigrateDB reads by position (2, 5 and 8 unused). */
    private static final String STATE_COLUMNS = "(character_id, episode, unused2, score, is_read, unused5,"
            + " is_complete, is_bad_end, unused8, has_new_talk, has_new_chapter, tel_stage, chat_history,"
            + " update_date, list_word)";

    private Context context;
    /**
     * Opened in setUp and closed in tearDown; runMigration hands it to migrateData, and the last
     * test builds a ScriptsDao on it.
     */
    private OrmaDatabase orma;
    /**
     * Default Realm instance that the assertion helpers query after the migration has written to
     * it.
     */
    private Realm realm;

    @Before
    public void setUp() {
        // Reset before anything opens, so preferences left by earlier tests cannot decide which
        // migration steps run.
        TestSupport.resetStatics();
        context = RuntimeEnvironment.getApplication();
        orma = OrmaDatabase.builder(context).name(SQLiteOpenHelperExtended.ORMA_DB_NAME).build();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        orma.close();
    }

    /** As SplashRepositoryImpl.initializeDatabase: Orma creates its tables, then the migration runs. */
    private void runMigration() throws Exception {
        // The count runs only for its side effect: the first query opens Orma and has it create
        // its tables before migrateData fills them.
        orma.charactersSelector().count();
        new SQLiteOpenHelperExtended(context).migrateData(orma);
    }

    private SQLiteDatabase createOldDb(String name) {
        // The file goes in the app's databases folder, where the old riaju*.db files are expected;
        // its parent folder is created first so SQLite can create the file.
        File file = context.getDatabasePath(name);
        file.getParentFile().mkdirs();
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    private static void exec(SQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }

    /**
     * Values follow STATE_COLUMNS without the three unused columns, which get 0. In order they are
     * character_id, episode, score, is_read, is_complete, is_bad_end, has_new_talk,
     * has_new_chapter, tel_stage, chat_history, update_date and list_word: twelve in all.
     */
    private static void insertState(SQLiteDatabase db, boolean woman, Object... values) {
        db.execSQL("INSERT INTO user_state_" + (woman ? "women" : "men") + " " + STATE_COLUMNS
                + " VALUES (?, ?, 0, ?, ?, 0, ?, ?, 0, ?, ?, ?, ?, ?, ?)", values);
    }

    /**
     * Both tables get the same fifteen columns in STATE_COLUMNS order, since MigrateDB reads them
     * by position.
     */
    private static void createStateTables(SQLiteDatabase db) {
        for (String sex : new String[] {"men", "women"}) {
            db.execSQL("CREATE TABLE user_state_" + sex + " (character_id INTEGER, episode INTEGER,"
                    + " unused2 INTEGER, score INTEGER, is_read INTEGER, unused5 INTEGER, is_complete INTEGER,"
                    + " is_bad_end INTEGER, unused8 INTEGER, has_new_talk INTEGER, has_new_chapter INTEGER,"
                    + " tel_stage INTEGER, chat_history TEXT, update_date TEXT, list_word TEXT)");
        }
    }

    /** The tables both old versions share apart from states, timelines and stamps. */
    private static void createCheckAndAlarmTables(SQLiteDatabase db) {
        exec(db,
                "CREATE TABLE check_can_notify (can_notify INTEGER)",
                "CREATE TABLE check_chara_sex (is_chara_woman INTEGER)",
                "CREATE TABLE check_character_count_men (character_id INTEGER, estimated_time INTEGER)",
                "CREATE TABLE check_character_count_women (character_id INTEGER, estimated_time INTEGER)",
                "CREATE TABLE check_computer_reply_men (character_id INTEGER, estimated_time INTEGER)",
                "CREATE TABLE check_computer_reply_women (character_id INTEGER, estimated_time INTEGER)",
                "CREATE TABLE check_voice_men (character_id INTEGER, estimated_time INTEGER)",
                "CREATE TABLE check_voice_women (character_id INTEGER, estimated_time INTEGER)",
                "CREATE TABLE alarm_info (_id INTEGER PRIMARY KEY, character_id INTEGER, wakeup_time INTEGER,"
                        + " day_of_week TEXT, fri INTEGER, id INTEGER, is_valid INTEGER, mon INTEGER,"
                        + " needs_snooze INTEGER, needs_vibrate INTEGER, sat INTEGER, sound_number INTEGER,"
                        + " sun INTEGER, thu INTEGER, tue INTEGER, voice_number INTEGER, wakeup_hour INTEGER,"
                        + " character_name TEXT, voice_name TEXT)");
    }

    /**
     * Builds the old chat JSON: each word is dated one minute after the previous, starting at
     * 10:00, and isUser alternates false, true, false. The minute is a single digit, so only up to
     * ten words get valid dates.
     */
    private static String oldChat(String... words) {
        StringBuilder json = new StringBuilder("{\"chat_histories\":[");
        for (int i = 0; i < words.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"date\":\"2016-05-01 10:0").append(i)
                    .append(":00\",\"word\":\"").append(words[i]).append("\",\"isUser\":").append(i % 2 == 1)
                    .append(",\"isStamp\":false,\"stamp_key\":-1}");
        }
        return json.append("]}").toString();
    }

    /**
     * Parses the migrated chat, an array of ChatHistory, into "count:word" strings so numbering
     * and order can be compared in one list.
     */
    private static List<String> words(String chatJson) {
        List<String> words = new ArrayList<>();
        for (ChatHistory h : new Gson().fromJson(chatJson, ChatHistory[].class)) {
            words.add(h.chat_count + ":" + h.word);
        }
        return words;
    }

    /**
     * Returns Realm results in query order; tests take get(0) where exactly one row is expected.
     */
    private <E extends RealmObject> List<E> all(Class<E> clazz) {
        return realm.where(clazz).findAll();
    }

    /**
     * findFirst gives null when no row matches, which the assertNotNull checks at the end of the
     * first test rely on.
     */
    private UserStates state(int characterId) {
        return realm.where(UserStates.class).equalTo("character_id", characterId).findFirst();
    }

    private UserEpisodeHistories history(int characterId, int episode) {
        return realm.where(UserEpisodeHistories.class).equalTo("character_id", characterId).equalTo("episode", episode).findFirst();
    }

    /** 2016-05-01 10:00:00 in Tokyo, in epoch seconds. */
    private static final long MAY_FIRST_TEN_TOKYO = 1462064400L;

    /**
     * Runs a whole first start over a riaju3.db holding states, chats, a timeline, check tables,
     * an alarm, a receipt and stamps, plus two old voice files. It then checks each destination.
     */
    @Test
    public void theFirstStartAfterAnUpgradeFromRiaju3BringsTheOldUserDataIntoRealmPrefsAndTheNewVoiceFolders() throws Exception {
        SQLiteDatabase old = createOldDb("riaju3.db");
        createStateTables(old);
        createCheckAndAlarmTables(old);
        exec(old,
                "CREATE TABLE user_timeline_men (_id INTEGER PRIMARY KEY, character_id INTEGER, episode INTEGER,"
                        + " timeline_count INTEGER, date TEXT)",
                "CREATE TABLE user_timeline_women (_id INTEGER PRIMARY KEY, character_id INTEGER, episode INTEGER,"
                        + " timeline_count INTEGER, date TEXT)",
                "CREATE TABLE Timeline (character_id INTEGER, episode INTEGER, timeline_count INTEGER,"
                        + " has_image INTEGER, word TEXT)",
                "CREATE TABLE Character (id INTEGER, name TEXT)",
                "CREATE TABLE Receipt (id INTEGER, signature TEXT, product_id TEXT, unix_time INTEGER,"
                        + " order_id TEXT, signed_data TEXT)",
                "CREATE TABLE Stamp (id INTEGER, count INTEGER)",
                "CREATE TABLE user_stamp_history (stamp_id INTEGER)");
        // A man at episode 2, tel stage 3, waiting for his call; a woman in her first episode.
        insertState(old, false, 1, 2, 3, 1, 0, 0, 1, 1, 3, oldChat("こんにちは", "はい"),
                "2016-05-01 10:00:00", "彼から電話の予感♡！");
        // Character 13: episode 1, score 5, unread, one new talk, no new chapter, tel stage 0, one
        // chat line.
        insertState(old, true, 13, 1, 5, 0, 0, 0, 1, 0, 0, oldChat("やっほー"), "2016-05-01 10:00:00", "やっほー");
        exec(old,
                "INSERT INTO Character VALUES (1, '佑司')",
                "INSERT INTO Timeline VALUES (1, 1, 2, 1, 'Old post')",
                "INSERT INTO user_timeline_men (character_id, episode, timeline_count, date) VALUES (1, 1, 2, '2016-05-01 10:00:00')",
                "INSERT INTO check_can_notify VALUES (0)",
                "INSERT INTO check_chara_sex VALUES (1)",
                "INSERT INTO check_character_count_men VALUES (2, 1700000000)",
                "INSERT INTO check_computer_reply_women VALUES (13, 1700000100)",
                "INSERT INTO check_voice_women VALUES (13, 1700000200)",
                "INSERT INTO alarm_info VALUES (1, 1, 450, '1,3', 0, 5, 1, 1, 1, 0, 0, 2, 0, 0, 0, 3, 7, '佑司', 'おはよう')",
                "INSERT INTO Receipt VALUES (1, 'sig', 'pack.b', 1460000000, 'order-1', '{\"orderId\":\"order-1\"}')",
                "INSERT INTO Stamp VALUES (1, 10)",
                "INSERT INTO Stamp VALUES (2, 5)",
                "INSERT INTO user_stamp_history VALUES (1)",
                "INSERT INTO user_stamp_history VALUES (2)",
                "INSERT INTO user_stamp_history VALUES (2)");
        // Closed before the migration opens the same file.
        old.close();
        PrefUtil.putInt("ae", 4); // stamps the old app counted as episode stamps
        // Downloaded voices of the old app: character 1's first voice and second alarm voice.
        File oldVoice = FileUtil.menFile(1, 1);
        File oldAlarm = FileUtil.menAlarmFile(1, 2);
        // Empty files are enough: only where they end up is checked, not their content.
        for (File f : new File[] {oldVoice, oldAlarm}) {
            f.getParentFile().mkdirs();
            new FileOutputStream(f).close();
        }

        // The first start of the upgraded app.
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash finishes itself, which happens after its start work, including
        // the migration, is done.
        TestSupport.idleUntil(splash::isFinishing);
        // Migrated characters: the user goes on to the tabs, not to registration.
        assertEquals(TabActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        UserStates man = state(1);
        assertEquals(0, man.getIsWoman());
        assertEquals(2, man.getEpisode());
        assertEquals(3, man.getTelStage());
        assertEquals("彼から電話の予感♡！", man.getLastMessage());
        assertEquals(0, man.getNewChapter()); // cleared when the call is pending
        // The old update_date "2016-05-01 10:00:00" is read as Tokyo time, which is 01:00 UTC that
        // day: 1462060800 + 3600 = 1462064400.
        assertEquals(MAY_FIRST_TEN_TOKYO, man.getUpdatedAt());
        assertEquals(1, state(13).getIsWoman());

        // The old chat converted; tel stage 3 appends the voice and then the share line.
        UserEpisodeHistories current = history(1, 2);
        assertEquals(3, current.getStoryProgress());
        assertEquals(1, current.getIsRead());
        // The chat count stays at the two converted lines, although the voice and share lines make
        // four entries.
        assertEquals(2, current.getChatCount());
        assertEquals(Arrays.asList("1:こんにちは", "2:はい", "3:[voice:??]",
                "4:[share:シェアしてリア充ボイスをゲットしよう！:sns_share_btn2]"), words(current.getChatHistory()));
        assertEquals(Arrays.asList("1:やっほー"), words(history(13, 1).getChatHistory()));
        // Episode 1, passed before the upgrade, comes back as a completed history.
        UserEpisodeHistories past = history(1, 1);
        assertEquals(1, past.getIsComplete());
        // A passed episode is restored as completed but with an empty chat string.
        assertEquals("", past.getChatHistory());

        UserTimelines timeline = all(UserTimelines.class).get(0);
        assertEquals(1, all(UserTimelines.class).size());
        assertEquals("Old post", timeline.getWord());
        // The name is built from men, character 1, episode 1 and timeline_count 2 because the old
        // Timeline row has has_image 1; the riaju.db test shows that has_image 0 gives an empty
        // name.
        assertEquals("men1_epi1_time2", timeline.getImageName());
        assertEquals(MAY_FIRST_TEN_TOKYO, timeline.getCreatedAt());

        assertFalse(PrefUtil.getBoolean("f")); // over the first start's default
        assertTrue(PrefUtil.getBoolean("af"));

        CheckCharaCounts count = all(CheckCharaCounts.class).get(0);
        assertEquals(2, count.getCharacterId());
        assertEquals(1700000000L, count.getEstimatedTime());
        // The women's reply check comes back 20 seconds after the old 1700000100.
        assertEquals(1700000120L, all(CheckReplies.class).get(0).getEstimatedTime());
        CheckVoices voice = all(CheckVoices.class).get(0);
        assertEquals(1, voice.getIsWoman());
        assertEquals(1301L, voice.getVoiceId()); // character 13's voice for tel stage 0 + 1

        UserAlarms alarm = all(UserAlarms.class).get(0);
        // The alarm id comes from the id column (5), not the row's _id (1).
        assertEquals(5, alarm.getId());
        assertEquals(7, alarm.getWakeupHour());
        // wakeup_time 450 splits as 7 * 60 + 30, matching wakeup_hour 7 and minute 30.
        assertEquals(30, alarm.getWakeupMinute());
        assertEquals("1,3", alarm.getDayOfWeek());
        assertEquals("佑司", alarm.getCharacterName());
        assertEquals(3, alarm.getVoice_number());
        // With an alarm migrated the tutorial flag is set; the riaju.db test, which carries no
        // alarms, leaves it false.
        assertTrue(PrefUtil.getBoolean("alarm_tutorial"));

        UserReceipts receipt = all(UserReceipts.class).get(0);
        assertEquals("order-1", receipt.getOrder_id());
        assertEquals("sig", receipt.getSignature());
        assertEquals(1460000000L, receipt.getUnix_time());
        assertEquals("{\"orderId\":\"order-1\"}", receipt.getSigned_data());

        assertEquals(20 - 4, PrefUtil.getInt("stamp_count"));

        // The old men's files are moved and renamed: menFile(1, 1) becomes c1_v1.ogg and
        // menAlarmFile(1, 2) becomes c1_a2.ogg, and neither old path remains.
        assertTrue(FileUtil.voiceFile("c1_v1.ogg").exists());
        assertTrue(FileUtil.alarmFile("c1_a2.ogg").exists());
        assertFalse(oldVoice.exists());
        assertFalse(oldAlarm.exists());

        // The later steps ran too: the men's and women's newcomers of the new version appeared.
        assertNotNull(state(31));
        assertNotNull(state(32));
        assertTrue(PrefUtil.getBoolean("new_system_patch"));
        assertTrue(PrefUtil.getBoolean("v230"));
    }

    @Test
    public void anUpgradeFromTheOldestRiajuDbContinuesEachEndingResetsTheStampsAndLeavesTheAlarms() throws Exception {
        SQLiteDatabase old = createOldDb("riaju.db");
        createStateTables(old);
        createCheckAndAlarmTables(old);
        // The oldest file keeps a timeline table and a character table for each sex instead of the
        // shared Timeline and Character tables.
        for (String sex : new String[] {"men", "women"}) {
            exec(old,
                    "CREATE TABLE user_timeline_" + sex + " (_id INTEGER PRIMARY KEY, character_id INTEGER,"
                            + " episode INTEGER, timeline_count INTEGER, date TEXT)",
                    "CREATE TABLE " + sex + "_chara_timeline (character_id INTEGER, episode INTEGER,"
                            + " timeline_count INTEGER, has_image INTEGER, word TEXT)",
                    "CREATE TABLE " + sex + "_character (_id INTEGER PRIMARY KEY, name TEXT)");
        }
        String end = "リア充末長く爆発しろ！全エピソード完結！本当にありがとうございました！";
        // Character 25 ended episode 2, the last one it had before this version added a third.
        insertState(old, false, 25, 2, 9, 1, 1, 0, 0, 0, 8, oldChat("a", "b"), "2016-05-01 10:00:00", end);
        // Character 2 ended its last episode.
        insertState(old, false, 2, 4, 9, 1, 1, 0, 0, 0, 8, oldChat("c", "d"), "2016-05-01 10:00:00", end);
        // Character 13 got a bad end; character 14 finished episode 2 and waits for a share.
        insertState(old, true, 13, 1, 0, 1, 0, 1, 0, 0, 0, oldChat("e"), "2016-05-01 10:00:00", "BAD END…今すぐやり直そう！");
        insertState(old, true, 14, 2, 6, 1, 1, 0, 0, 0, 4, oldChat("f", "g"), "2016-05-01 10:00:00",
                "シェアして次のエピソードを始めよう！");
        exec(old,
                "INSERT INTO women_character VALUES (14, '美奈')",
                "INSERT INTO women_chara_timeline VALUES (14, 2, 1, 0, 'Older post')",
                "INSERT INTO user_timeline_women (character_id, episode, timeline_count, date) VALUES (14, 2, 1, '2016-05-01 10:00:00')",
                "INSERT INTO alarm_info VALUES (1, 1, 450, '1,3', 0, 5, 1, 1, 1, 0, 0, 2, 0, 0, 0, 3, 7, '佑司', 'おはよう')");
        old.close();

        // Called directly rather than through the splash, so neither the server nor permissions
        // are needed.
        runMigration();

        // 25 moves on to the new episode 3, opened by its line of the robot replies.
        UserStates moved = state(25);
        assertEquals(3, moved.getEpisode());
        assertEquals(0, moved.getIsComplete());
        assertEquals(1, moved.getNewTalk());
        assertEquals("今帰った！……本当は疲れてるし、おまえの声聞いて癒されたいけど、もう遅いしこっちにしとくな。", moved.getLastMessage());
        UserEpisodeHistories third = history(25, 3);
        // The new episode opens with one chat line, the same text as the last message, and is
        // marked as a first challenge.
        assertEquals(1, third.getChatCount());
        assertEquals(1, third.getIsFirstChallenge());
        assertEquals(Arrays.asList("1:" + moved.getLastMessage()), words(third.getChatHistory()));
        assertEquals(1, history(25, 2).getIsComplete()); // the old episode 2 comes back completed
        assertEquals(1, history(25, 1).getIsComplete());

        // 2 keeps its ending: the voice, the share, the voice and the end line, dated years back.
        UserEpisodeHistories last = history(2, 4);
        assertEquals(Arrays.asList("1:c", "2:d", "3:[voice:??]", "4:[share:シェアして次のエピソードを始めよう！:sns_share_btn1]",
                "5:[voice:??]", "6:[end:" + end + "]"), words(last.getChatHistory()));
        // Here the chat count covers all six entries, unlike the pending call and the waiting
        // share, where only the old lines are counted.
        assertEquals(6, last.getChatCount());
        // Compared within 60 seconds because the expected day start is computed after the
        // migration ran. The ending goes to the short-range day, the bad end to the long-range
        // one.
        assertTrue(Math.abs(state(2).getUpdatedAt() - DateTimeUtil.startOfShortRangeDay()) < 60);
        assertTrue(Math.abs(state(13).getUpdatedAt() - DateTimeUtil.startOfLongRangeDay()) < 60);

        // 14: the voice, the share that starts the next episode and the voice again; a new chapter.
        UserEpisodeHistories waiting = history(14, 2);
        assertEquals(Arrays.asList("1:f", "2:g", "3:[voice:??]", "4:[share:シェアして次のエピソードを始めよう！:sns_share_btn1]",
                "5:[voice:??]"), words(waiting.getChatHistory()));
        // Two old lines and five entries: only the old lines are counted.
        assertEquals(2, waiting.getChatCount());
        // The old row had has_new_chapter 0, yet after the migration the waiting share shows a new
        // chapter.
        assertEquals(1, state(14).getNewChapter());

        UserTimelines timeline = all(UserTimelines.class).get(0);
        assertEquals(1, timeline.getIsWoman());
        assertEquals("Older post", timeline.getWord());
        // has_image 0 in the old timeline row leaves the image name empty.
        assertEquals("", timeline.getImageName());

        // No stamp tables before riaju3.db: the stamps restart from their reset count.
        assertEquals(3, PrefUtil.getInt("stamp_count"));
        // riaju.db's alarms are not carried over.
        assertEquals(0, all(UserAlarms.class).size());
        // No alarm was migrated, so the tutorial flag stays at its false default.
        assertFalse(PrefUtil.getBoolean("alarm_tutorial"));
    }

    @Test
    public void laterPatchesFillPassedEpisodesAndDropSpoilerDuplicateTimelinesAndDuplicateHistories() throws Exception {
        // An install that ran the first migration under an earlier version of the new system.
        PrefUtil.putBoolean("new_system_patch", true);
        PrefUtil.putBoolean("v230", true);
        realm.executeTransaction(r -> {
            UserStates s = r.createObject(UserStates.class, 1);
            s.setCharacterId(1);
            s.setEpisode(2);
            for (int id = 1; id <= 2; id++) {
                UserEpisodeHistories h = r.createObject(UserEpisodeHistories.class, id);
                h.setCharacterId(1);
                h.setEpisode(2);
            }
            // An episode 2 "Spoiler", then "A", "B" and a second "A" for episode 1; their primary
            // keys 1 to 4 follow this order.
            String[][] timelines = {{"2", "Spoiler"}, {"1", "A"}, {"1", "B"}, {"1", "A"}};
            for (int i = 0; i < timelines.length; i++) {
                UserTimelines t = r.createObject(UserTimelines.class, i + 1);
                t.setCharacterId(1);
                t.setEpisode(Integer.parseInt(timelines[i][0]));
                t.setWord(timelines[i][1]);
            }
        });

        runMigration();

        // Episode 1, before the current episode 2, gets a completed history.
        assertEquals(1, history(1, 1).getIsComplete());
        // The two episode 2 histories are reduced to one.
        assertEquals(1, realm.where(UserEpisodeHistories.class).equalTo("episode", 2).count());
        assertNull(realm.where(UserTimelines.class).equalTo("word", "Spoiler").findFirst());
        List<String> kept = new ArrayList<>();
        for (UserTimelines t : all(UserTimelines.class)) {
            kept.add(t.getWord());
        }
        // The spoiler and the repeated "A" are removed; the rest keep their order.
        assertEquals(Arrays.asList("A", "B"), kept);
        // The later patches record their own done flags.
        assertTrue(PrefUtil.getBoolean("v222_1"));
        assertTrue(PrefUtil.getBoolean("v223"));
    }

    @Test
    public void theStartRetriesOnlyACurrentEpisodeThatLostItsHistory() throws Exception {
        // With no riaju*.db present, the run loads the master data, including the scripts the
        // retry reads.
        runMigration(); // no old database: the master data only
        realm.executeTransaction(r -> {
            UserStates lost = r.createObject(UserStates.class, 1);
            lost.setCharacterId(1);
            lost.setEpisode(2);
            UserStates kept = r.createObject(UserStates.class, 2);
            kept.setCharacterId(13);
            kept.setEpisode(1);
            // Only character 13 gets a history; character 1's current episode 2 has none.
            UserEpisodeHistories history = r.createObject(UserEpisodeHistories.class, 1);
            history.setCharacterId(13);
            history.setEpisode(1);
            history.setRawText("[]");
        });

        // RetryEpisodeUtil is assembled by hand from the DAOs it needs, with the scripts DAO
        // reading the same Orma database the migration filled.
        new MigrateDB().regenerateMissingEpisodes(new RetryEpisodeUtil(new ScriptsDao(orma), new CheckRepliesDao(),
                new CheckVoicesDao(), new UserTimelinesDao(), new UserStatesDao(), new UserEpisodeHistoriesDao(),
                new ChatHistoryUtil()));

        // Episode 2 restarts from its first script line; character 13's history is left alone.
        assertEquals(Arrays.asList("1:Hello [name], episode 2 starts now."), words(history(1, 2).getChatHistory()));
        // An existing history is left as it was, even with an empty "[]" chat.
        assertEquals("[]", history(13, 1).getChatHistory());
    }
}
