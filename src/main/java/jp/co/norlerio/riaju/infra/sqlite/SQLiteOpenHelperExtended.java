/*
 * Keeps a prefilled data database as a zipped asset, unpacks it into the app's databases folder
 * and copies its tables into the Orma database. It opens the unpacked file under DATA_DB_NAME and
 * reads it through ATTACH. migrateData is the entry point: after the copy it runs one-time upgrade
 * steps in a fixed order. Each step is gated by a boolean preference that is set only once the
 * step returns. onCreate does nothing and onUpgrade only logs, so the schema comes entirely from
 * the shipped file.
 */
package jp.co.norlerio.riaju.infra.sqlite;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import hugo.weaving.DebugLog;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.co.norlerio.riaju.common.ChatHistoryUtil;
import jp.co.norlerio.riaju.common.NotificationUtil;
import jp.co.norlerio.riaju.common.Tuple3;
import jp.co.norlerio.riaju.domain.model.entity.orma.Characters;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.vo.ChatHistory;
import jp.co.norlerio.riaju.infra.dao.orma.CharactersDao;
import jp.co.norlerio.riaju.infra.dao.orma.ScriptsDao;
import jp.co.norlerio.riaju.infra.dao.realm.CheckRepliesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserEpisodeHistoriesDao;
import jp.co.norlerio.riaju.infra.dao.realm.UserStatesDao;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import timber.log.Timber;

public class SQLiteOpenHelperExtended extends SQLiteOpenHelper {
    public static final String ORMA_DB_NAME = "riaju_orma.db";
    private static final String DATA_ZIP_NAME = "riaju_orma_data2.db.zip";
    private static final String DATA_DB_NAME = "riaju_orma_data2.db";
    private static final int DATABASE_VERSION = 11;
    private final Context context;

    @DebugLog
    public SQLiteOpenHelperExtended(Context context) {
        // The helper's own file is the data database, not ORMA_DB_NAME. getWritableDatabase
        // therefore opens the unpacked copy, and a stored version below 11 only reaches the
        // logging onUpgrade.
        super(context, DATA_DB_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.i("onUpgrade oldVersion = %d newVersion = %d", oldVersion, newVersion);
    }

    public void migrateData(OrmaDatabase ormaDatabase) throws Exception {
        // Extraction and the table copy run only while the data file is absent. Copy errors are
        // logged, not rethrown, and the data file is deleted, so this block runs again next time.
        if (!isDataDbExtracted()) {
            SQLiteDatabase dataDb = null;
            boolean copied = false;
            try {
                extractDataDb();
                Timber.i("\nDB更新します\nDB更新します\nDB更新します\nDB更新します");

                // Opened after extraction so the helper finds the unpacked file. If the zip held
                // no entry, the helper creates an empty file here instead, the SELECTs below fail
                // on missing tables, and the catch handles it.
                dataDb = this.getWritableDatabase();

                // orma_db取得
                String databasePath = context.getDatabasePath("riaju_orma.db").getPath();
                // ATTACH exposes the Orma file on the same connection under the prefix orma_db, so
                // each statement below copies rows from one file into the other.
                String sqlAttach = "attach database '" + databasePath + "' as orma_db";
                dataDb.execSQL(sqlAttach);
                // All eight copies share one transaction, so they commit together or not at all.
                // With INSERT OR REPLACE, an existing Orma row with the same key is overwritten by
                // the shipped row. SELECT * depends on both tables having the same columns in the
                // same order.
                dataDb.beginTransaction();
                dataDb.execSQL("INSERT OR REPLACE INTO orma_db.AlarmUrls SELECT * FROM AlarmUrls");
                dataDb.execSQL("INSERT OR REPLACE INTO orma_db.Characters SELECT * FROM Characters");
                dataDb.execSQL("INSERT OR REPLACE INTO orma_db.Episodes SELECT * FROM Episodes");
                dataDb.execSQL("INSERT OR REPLACE INTO orma_db.Replies SELECT * FROM Replies");
                dataDb.execSQL("INSERT OR REPLACE INTO orma_db.Results SELECT * FROM Results");
                dataDb.execSQL("INSERT OR REPLACE INTO orma_db.Scripts SELECT * FROM Scripts");
                dataDb.execSQL("INSERT OR REPLACE INTO orma_db.Timelines SELECT * FROM Timelines");
                dataDb.execSQL("INSERT OR REPLACE INTO orma_db.VoiceUrls SELECT * FROM VoiceUrls");

                dataDb.setTransactionSuccessful();
                copied = true;

            } catch (Exception e) {
                Timber.e(e);
            } finally {
                // endTransaction commits only if setTransactionSuccessful was reached; otherwise
                // it rolls back every copy.
                if (dataDb != null && dataDb.inTransaction()) dataDb.endTransaction();
                if (!copied) {
                    // Releases the helper's open connection before the file is removed.
                    close();
                    context.deleteDatabase(DATA_DB_NAME);
                }
            }
        }


        // A missing flag reads as false, so on a fresh install every gated block runs. The
        // putBoolean calls take effect in memory at once, which lets the later checks in this same
        // call see them. An exception from a step leaves its flag unset and propagates to the
        // caller.
        if (!PrefUtil.getBoolean("new_system_patch")) {

            PrefUtil.remove("s");
            PrefUtil.remove("t");

            new MigrateDB().migrate(getWritableDatabase(), this.context, ormaDatabase);

            PrefUtil.putBoolean("new_system_patch", true);
            // Also marks v222_1, so the v222_1 block below is skipped after the full migration.
            PrefUtil.putBoolean("v222_1", true);
        }

        if (!PrefUtil.getBoolean("v222_1")) {
            MigrateDB md = new MigrateDB();
            md.regenerateEpisodes();
            md.removeDuplicateTimelines();
            PrefUtil.putBoolean("v222_1", true);
        }

        if (!PrefUtil.getBoolean("v223")) {
            MigrateDB md = new MigrateDB();
            md.removeGarbageData();
            PrefUtil.putBoolean("v223", true);
        }

        if (!PrefUtil.getBoolean("v230")) {
            sendCharacterNotifications(ormaDatabase);
            PrefUtil.putBoolean("v230", true);
        }
    }

    /**
     * Queues 31 when userStatesDao.countByWomanFlag(false) is positive and 32 when
     * countByWomanFlag(true) is positive. An id is then skipped if existsCharacter reports it.
     */
    private void sendCharacterNotifications(OrmaDatabase ormaDatabase){
        // The Realm instance opened here is shared by three DAOs and is closed once at the end.
        List<Integer> cidList = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        UserStatesDao userStatesDao = new UserStatesDao(realm);
        ChatHistoryUtil historyUtil = new ChatHistoryUtil();
        CharactersDao charactersDao = new CharactersDao(ormaDatabase);
        ScriptsDao scriptsDao = new ScriptsDao(ormaDatabase);
        CheckRepliesDao checkRepliesDao = new CheckRepliesDao(realm);
        UserEpisodeHistoriesDao episodeHistoriesDao = new UserEpisodeHistoriesDao(realm);

        if(userStatesDao.countByWomanFlag(false) >0){
            cidList.add(31);
        }

        if(userStatesDao.countByWomanFlag(true) >0){
            cidList.add(32);
        }

        // For each queued id without existing user state, this creates the state, seeds the
        // episode history and posts one notification.
        for(int cid : cidList){
            if(!userStatesDao.existsCharacter(cid)){
                Timber.d("RobotReceiver キャラ出現");
                String newMessage = scriptsDao.findDefaultText(cid);

                // Group-in text yields a pair of history entries built with the script text at
                // (cid, 1, 2). The tuple's third value is stored as the message, and the history
                // starts at the second episode.
                if(historyUtil.isGroupInTag(newMessage)){
                    Tuple3<ChatHistory, ChatHistory, String> tuple = historyUtil.createGroupInTuple(
                            checkRepliesDao, cid, 1, newMessage, scriptsDao.findTextAt(cid, 1, 2)
                    );

                    String txtChatHistory = historyUtil.historyPairToJson(tuple.first, tuple.second);
                    userStatesDao.createCharacter(cid, tuple.third);
                    episodeHistoriesDao.initSecondEpisode(cid, txtChatHistory);

                    // The notification name and icon come from the second entry's character_id,
                    // which need not equal cid.
                    Characters chara = charactersDao.findOne(tuple.second.character_id);
                    NotificationUtil.showCharacterNotification(cid,
                            chara.name + " : " + ChatHistoryUtil.replaceNameTag(tuple.third),
                            chara.imgIcon
                    );

                } else {
                    Pair<ChatHistory, String> p = historyUtil
                            .createRobotReplyPair(checkRepliesDao, cid, 1, newMessage);
                    String txtChatHistory = historyUtil.historyToJson(p.first);
                    // Here the raw default text is stored, and the history starts at the first
                    // episode.
                    userStatesDao.createCharacter(cid, newMessage);
                    episodeHistoriesDao.initFirstEpisode(cid, txtChatHistory);

                    Characters chara = charactersDao.findOne(p.first.character_id);
                    NotificationUtil.showCharacterNotification(cid,
                            chara.name + " : " + ChatHistoryUtil.replaceNameTag(newMessage),
                            chara.imgIcon
                            );

                }
            }
        }


        realm.close();
    }


    private boolean isDataDbExtracted() {
        return context.getDatabasePath(DATA_DB_NAME).exists();
    }

    private void extractDataDb() throws IOException {
        // Derives the databases folder from the parent of the files dir. When that folder is
        // missing, mkdirs creates the parent chain before mkdir creates the folder itself.
        File dbFolder = new File(context.getFilesDir().getParent() + "/databases/");
        if (!dbFolder.exists()) {
            dbFolder.getParentFile().mkdirs();
            dbFolder.mkdir();
        }

        AssetManager as = context.getAssets();
        InputStream inputStream = as.open(DATA_ZIP_NAME, AssetManager.ACCESS_STREAMING);
        ZipInputStream zais = new ZipInputStream(inputStream);
        // Only the first entry is read, and it is written to the data database path whatever its
        // name. An empty archive writes nothing.
        ZipEntry ze = zais.getNextEntry();

        if (ze != null) {
            Source in = Okio.source(zais);
            BufferedSink sink = Okio.buffer(Okio.sink(new FileOutputStream(context.getDatabasePath(DATA_DB_NAME))));
            // Streams until the end of the current zip entry. Closing in also closes the
            // ZipInputStream and the asset stream beneath it.
            sink.writeAll(in);
            in.close();
            sink.close();
        }
    }

}
