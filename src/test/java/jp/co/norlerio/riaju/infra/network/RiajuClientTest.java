package jp.co.norlerio.riaju.infra.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import jp.co.norlerio.riaju.domain.model.vo.RiajuAd;
import jp.co.norlerio.riaju.domain.model.vo.RiajuTab4Ad;
import jp.co.norlerio.riaju.domain.model.vo.SimpleResult;
import jp.co.norlerio.riaju.domain.repository.fragment.Tab4RepositoryImpl;
import jp.co.norlerio.riaju.infra.InfraModule;
import jp.co.norlerio.riaju.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RiajuClientTest {

    /**
     * Kept so a test can read back the requests the server received.
     */
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInServer.start();
    }

    /** The client as the app's Dagger module builds it. */
    private static RiajuClient client() {
        InfraModule module = new InfraModule();
        return module.provideRiajuClient(module.provideHttpClient(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void installReportPostsTheEmptyJsonBodyAndReadsCode200() {
        // toBlocking().single() waits for exactly one emitted result and fails if there is none or
        // more than one.
        SimpleResult result = client().postInstall().toBlocking().single();

        assertEquals(200, result.code);
        assertEquals("success", result.result);
        List<String> posted = server.posted();
        // The last recorded request is the path followed by the body, and the install report posts
        // the JSON empty string "".
        assertEquals("/api/installation \"\"", posted.get(posted.size() - 1));
    }

    @Test
    public void tab1AndTab4AdsParseIntoTheValueObjects() {
        RiajuClient client = client();

        RiajuAd.Data.AdData tab1 = client.getTab1RiajuAd().toBlocking().single().data.ad_data;
        assertEquals("Stand-in ad", tab1.name);
        assertEquals("http://app.example/ad/tab1", tab1.link_url);
        // Image URLs are expected to be built on the running server's address.
        assertEquals(server.url() + "images/ad_tab1.png", tab1.image_url);

        // Tab 4 ads are read through the repository, so its mapping over the client is covered
        // too.
        RiajuTab4Ad tab4 = new Tab4RepositoryImpl(client).getTab4Ads().toBlocking().single();
        assertEquals(200, tab4.code);
        assertEquals(2, tab4.data.ad_data.size());
        assertEquals("http://app.example/ad/tab4/2", tab4.data.ad_data.get(1).link_url);
        assertEquals(server.url() + "images/ad_tab4_1.png", tab4.data.ad_data.get(0).image_url);
    }

    @Test
    public void serverDownReachesTheSubscriberAsAnIoErrorAndImpressionFetchesSwallowIt() {
        String running = System.getProperty("riaju.base_url");
        // The loopback port is set before client() runs, so the client built in the try block
        // points where nothing is expected to answer; finally puts the previous value back.
        System.setProperty("riaju.base_url", "http://127.0.0.1:9/");
        try {
            RiajuClient client = client();
            try {
                client.postInstall().toBlocking().single();
                fail("no server answers");
            } catch (RuntimeException e) {
                // The blocking call rethrows the connection failure wrapped in a RuntimeException,
                // with the IOException as its cause.
                assertTrue(e.getCause() instanceof IOException);
            }
            // Returning normally is the whole check: a failed impression fetch must not throw.
            client.fetchUrl("http://127.0.0.1:9/impression");
        } finally {
            System.setProperty("riaju.base_url", running);
        }
    }
}
