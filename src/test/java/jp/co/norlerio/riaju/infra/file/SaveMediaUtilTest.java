package jp.co.norlerio.riaju.infra.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import jp.co.norlerio.riaju.common.UrlToFilePathUtil;
import jp.co.norlerio.riaju.infra.network.OkHttpClientUtil;
import jp.co.norlerio.riaju.infra.network.ServerSettings;
import jp.co.norlerio.riaju.server.StandInServer;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class SaveMediaUtilTest {

    @Test
    public void downloadedVoiceAndAlarmLandWhereTheirBareFileNamesLookThemUp() throws Exception {
        StandInServer.start();
        // Each URL passes through ServerSettings.fileUrl in get before it is fetched.
        String voiceUrl = "http://203.0.113.1/voice/c1_v1.ogg";
        String alarmUrl = "http://203.0.113.1/alarm/c1_a1.ogg";

        byte[] voice = get(voiceUrl);
        new SaveMediaUtil().saveVoice(UrlToFilePathUtil.toFilePath(voiceUrl), voice);
        byte[] alarm = get(alarmUrl);
        new SaveMediaUtil().saveAlarm(UrlToFilePathUtil.toFilePath(alarmUrl), alarm);

        // The first four bytes must read "OggS", the Ogg page signature, so the body is an Ogg
        // file.
        assertEquals("OggS", new String(voice, 0, 4, "US-ASCII"));
        // Saving used the path taken from the full URL, while the lookups use the bare name; both
        // must map to the same file.
        assertTrue(FileUtil.voiceFileExists(UrlToFilePathUtil.toFilePath("c1_v1.ogg")));
        assertArrayEquals(voice, Files.readAllBytes(FileUtil.voiceFile("c1_v1.ogg").toPath()));
        assertArrayEquals(alarm, Files.readAllBytes(FileUtil.alarmFile("c1_a1.ogg").toPath()));
    }

    /**
     * Blocking OkHttp call on the test thread that reads the whole response body into memory.
     */
    private static byte[] get(String url) throws Exception {
        Request request = new Request.Builder().url(ServerSettings.fileUrl(url)).get().build();
        return OkHttpClientUtil.getClient().newCall(request).execute().body().bytes();
    }
}
