package jp.co.norlerio.riaju.domain.repository.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jp.co.norlerio.riaju.AppWiring;
import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.infra.pref.PrefUtil;
import jp.co.norlerio.riaju.server.StandInServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The install report the first start sends (SplashUseCase.resetSettings -> requestInstallInfo):
 * the server's answer is kept in pref "install_reported".
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRepositoryImplTest {

    private Application context;
    private AppWiring app;
    /** The thread the report's request runs on (its Schedulers.newThread()). */
    private ExecutorService requestThread;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        context = RuntimeEnvironment.getApplication();
        requestThread = Executors.newSingleThreadExecutor();
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> Schedulers.from(requestThread));
        app = new AppWiring(context);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        requestThread.shutdownNow();
        app.orma.get().close();
    }

    /** The first start's settings, then the request done and its answer delivered on the main thread. */
    private void resetSettingsAndWait() throws InterruptedException {
        app.splashUseCase().resetSettings();
        requestThread.shutdown();
        assertTrue(requestThread.awaitTermination(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefUtil.getBoolean("f"));
    }

    @Test
    public void theServerTakingTheReportSetsTheFlag() throws Exception {
        StandInServer server = StandInServer.start();
        resetSettingsAndWait();

        assertTrue(PrefUtil.getBoolean("install_reported"));
        List<String> posted = server.posted();
        assertEquals("/api/installation \"\"", posted.get(posted.size() - 1));
    }

    @Test
    public void withTheServerDownTheFlagIsLeftUnset() throws Exception {
        // the closed loopback port surefire sets (a test before may have pointed it at the stand-in)
        String running = System.getProperty("riaju.base_url");
        System.setProperty("riaju.base_url", "http://127.0.0.1:9/");
        try {
            resetSettingsAndWait();
        } finally {
            System.setProperty("riaju.base_url", running);
        }
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("install_reported"));
    }
}
