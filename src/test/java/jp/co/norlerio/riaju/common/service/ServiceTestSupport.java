package jp.co.norlerio.riaju.common.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.zip.ZipInputStream;

import javax.inject.Provider;

import dagger.MembersInjector;
import jp.co.norlerio.riaju.AppComponent;
import jp.co.norlerio.riaju.MyApplication;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;

/**
 * For the services' tests: the Orma database filled with the bundled master data, and an
 * AppComponent that injects it into the services through their generated MembersInjectors.
 */
class ServiceTestSupport {
    private static final String[] TABLES = {"AlarmUrls", "Characters", "Episodes", "Replies",
            "Results", "Scripts", "Timelines", "VoiceUrls"};

    /** As the first start does it: the asset's first zip entry attached and copied table by table. */
    static OrmaDatabase openMasterData(Context context) throws Exception {
        OrmaDatabase orma = OrmaDatabase.builder(context).name("riaju_orma.db").build();
        orma.charactersSelector().count();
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
            db.execSQL("attach database '" + context.getDatabasePath("riaju_orma.db").getPath() + "' as orma_db");
            for (String table : TABLES) {
                db.execSQL("INSERT OR REPLACE INTO orma_db." + table + " SELECT * FROM " + table);
            }
        } finally {
            db.close();
        }
        return orma;
    }

    /** MyApplication.appComponent injecting this database into the services that ask for it. */
    static void injectDatabase(OrmaDatabase orma) {
        Provider<OrmaDatabase> database = () -> orma;
        MyApplication.appComponent = (AppComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(),
                new Class<?>[]{AppComponent.class}, (proxy, method, args) -> {
                    Object target = args == null ? null : args[0];
                    injector(target, database).injectMembers(target);
                    return null;
                });
    }

    @SuppressWarnings("unchecked")
    private static MembersInjector<Object> injector(Object target, Provider<OrmaDatabase> database) {
        try {
            Class<?> injector = Class.forName(target.getClass().getName() + "_MembersInjector");
            return (MembersInjector<Object>) injector.getMethod("create", Provider.class).invoke(null, database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
