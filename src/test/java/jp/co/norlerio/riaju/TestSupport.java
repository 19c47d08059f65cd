package jp.co.norlerio.riaju;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.InfraModule;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.presentation.activity.TabActivity;

/**
 * Helpers for tests; the bundled master data in a fresh Orma database.
 */
public class TestSupport {

    /**
     * Each Robolectric test gets a new application and an emptied main looper, while static fields
     * outlive it: PrefUtil keeps the preferences of the first application, and EventBus's default bus
     * keeps the old test's subscribers and, when that test ended with a main-thread delivery still
     * queued, a main-thread poster that stays "active" and never hands a later background post to the
     * main thread. Both start afresh here.
     */
    public static void resetStatics() {
        try {
            for (String name : new String[] {"prefs", "editor"}) {
                Field field = PrefUtil.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 佑司's (character 1) first episode with its first `lines` script lines said, made or brought up to there. */
    public static void talkUpTo(int lines) {
        talkUpTo(1, lines);
    }

    /** 佑司's episode `episode` with its first `lines` script lines said, made or brought up to there. */
    public static void talkUpTo(int episode, int lines) {
        ChatHistoryUtil util = new ChatHistoryUtil();
        String history = util.historyToJson(ChatHistory.createRobotReply(1, 1, "line 1"));
        for (int chat = 2; chat <= lines; chat++) {
            history = util.appendHistory(history, ChatHistory.createRobotReply(chat, 1, "line " + chat));
        }
        UserStatesDao states = new UserStatesDao();
        UserEpisodeHistoriesDao histories = new UserEpisodeHistoriesDao();
        if (!states.existsCharacter(1)) states.createCharacter(1, "line " + lines);
        if (states.findByCharacterId(1).getEpisode() != episode) states.resetCharacterState(1, episode, "line " + lines);
        if (histories.hasHistory(1, episode)) histories.saveEpisodeText(1, episode, history);
        else histories.initEpisodeStatus(1, episode, history);
    }

    /** The media players made from now on, each source taken as `durationMs` long. */
    public static List<MediaPlayer> recordPlayers(int durationMs) {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    public static boolean anyPlaying(List<MediaPlayer> players) {
        for (MediaPlayer player : players) {
            if (player.isPlaying()) return true;
        }
        return false;
    }

    /**
     * Idles the main looper until `done` holds (background work posts its results there), for at
     * most 15 seconds; the caller asserts what it waited for.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** An Orma database built as InfraModule builds it, filled with the bundled master data. */
    public static OrmaDatabase openMasterData(Context context) throws Exception {
        OrmaDatabase orma = new InfraModule().provideOrmaDatabase(context);
        copyMasterData(context, orma);
        return orma;
    }

    /**
     * As the first start does it (SQLiteOpenHelperExtended.migrateData step 1): the asset's first zip
     * entry to databases/, the Orma file attached, INSERT OR REPLACE ... SELECT * per table.
     */
    public static void copyMasterData(Context context, OrmaDatabase orma) throws Exception {
        orma.charactersSelector().count(); // opens the Orma file and creates its tables
        File dataDb = context.getDatabasePath("riaju_orma_data2.db");
        try (InputStream in = context.getAssets().open("riaju_orma_data2.db.zip");
             ZipInputStream zip = new ZipInputStream(in);
             OutputStream out = new FileOutputStream(dataDb)) {
            zip.getNextEntry();
            byte[] buffer = new byte[8192];
            for (int n; (n = zip.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dataDb.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            db.execSQL("ATTACH DATABASE ? AS orma_db", new Object[]{context.getDatabasePath("riaju_orma.db").getPath()});
            for (String table : new String[]{"AlarmUrls", "Characters", "Episodes", "Replies",
                    "Results", "Scripts", "Timelines", "VoiceUrls"}) {
                db.execSQL("INSERT OR REPLACE INTO orma_db." + table + " SELECT * FROM " + table);
            }
        } finally {
            db.close();
        }
    }

    /** The tab hub's page of the given fragment type. */
    public static <T> T tab(TabActivity activity, Class<T> type) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
