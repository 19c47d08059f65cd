/*
 * Checks that GCMRegisterService obtains the InstanceID token and posts it to the server started
 * here, form-encoded at /api/push_tokens under the field push_token[token].
 */
package jp.co.norlerio.riaju.common.gcm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.iid.InstanceID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import jp.co.norlerio.riaju.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GCMRegisterServiceTest {

    @Test
    public void theTokenIsPostedToThePushTokenAddress() throws Exception {
        StandInServer server = StandInServer.start();
        String token = InstanceID.getInstance(RuntimeEnvironment.getApplication()).getToken("YOUR_GCM_SENDER_ID", "GCM", null);

        Robolectric.buildService(GCMRegisterService.class).create().get().onHandleIntent(new Intent());

        List<String> posted = server.posted();
        // Only the newest recorded request is compared. Here %5B and %5D are the URL-encoded
        // brackets of push_token[token].
        assertEquals("/api/push_tokens push_token%5Btoken%5D=" + token, posted.get(posted.size() - 1));
    }
}
