/*
 * Checks that VoiceDownloadService.enqueue queues the service, and that handling its intent writes
 * voice files for character 13, first for one voice id and then for the rest. runQueued pops the
 * queued intent from the shadow application and runs onHandleIntent directly. awaitSaved then
 * polls for the files, which are checked through FileUtil at the path UrlToFilePathUtil derives
 * from each voice's URL.
 */
package jp.co.norlerio.riaju.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.domain.model.entity.orma.OrmaDatabase;
import jp.co.norlerio.riaju.domain.model.entity.orma.VoiceUrls;
import jp.co.norlerio.riaju.infra.dao.orma.VoiceUrlsDao;
import jp.co.norlerio.riaju.infra.file.FileUtil;
import jp.co.norlerio.riaju.server.StandInServer;

/**
 * Voice downloads: enqueue starts VoiceDownloadService, which fetches a character's voices (all
 * missing ones, or one) from the server and keeps them where playback looks them up.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceDownloadServiceTest {

    private Application app;
    private OrmaDatabase orma;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        orma = TestSupport.openMasterData(app);
    }

    @After
    public void tearDown() {
        orma.close();
    }

    /**
     * Pops exactly one started-service intent, so it must be called once per enqueue. It fails if
     * that intent is for any other service.
     */
    private void runQueued() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(VoiceDownloadService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(VoiceDownloadService.class, intent).create().get().onHandleIntent(intent);
    }

    private static boolean saved(VoiceUrls voice) {
        return FileUtil.voiceFileExists(UrlToFilePathUtil.toFilePath(voice.getOggFileName()));
    }

    /** The files are written off the service's thread. */
    private static void awaitSaved(List<VoiceUrls> voices) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds. On timeout it returns without
        // failing and leaves the missing file to the caller's assertions.
        for (int i = 0; i < 100; i++) {
            boolean all = true;
            for (VoiceUrls voice : voices) all &= saved(voice);
            if (all) return;
            Thread.sleep(50);
        }
    }

    @Test
    public void downloadsOneVoiceOrEveryMissingVoiceOfACharacter() throws Exception {
        VoiceUrlsDao dao = new VoiceUrlsDao(orma);
        List<VoiceUrls> voices = dao.findAll(13);
        // At least two voices are needed, so that one can be shown still absent after the single
        // download.
        assertTrue(voices.size() > 1);
        VoiceUrls first = voices.get(0);

        VoiceDownloadService.enqueue(13, first.rowId);
        runQueued();
        awaitSaved(voices.subList(0, 1));
        assertTrue(saved(first));
        // Only the requested voice was fetched by the first run.
        assertFalse(saved(voices.get(1)));

        // Without a voice id, the run fetches the character's voices that are still missing, which
        // here is every voice but the first.
        VoiceDownloadService.enqueue(13);
        runQueued();
        awaitSaved(voices);
        for (VoiceUrls voice : voices) {
            assertTrue(voice.getOggFileName(), saved(voice));
        }
    }
}
