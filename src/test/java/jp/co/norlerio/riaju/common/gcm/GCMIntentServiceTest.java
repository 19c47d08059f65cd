/*
 * Follows a pushed message to a shown notification. The message bundle reaches the app's receiver,
 * the receiver starts GCMIntentService, and the service posts the text under the "default" key as
 * the notification's content text. The service is built and its handler is called directly with
 * the intent that was started, so each step is checked separately.
 */
package jp.co.norlerio.riaju.common.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import jp.co.norlerio.riaju.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    /** A pushed message reaches the receiver, which hands it to the service, which shows it; an empty one shows nothing. */
    @Test
    public void aPushedMessageIsShownAsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        data.putString("default", "新しいお知らせがあります");
        GoogleCloudMessaging.deliverMessage(app, data);
        // Delivery is queued on the main looper. Idling it runs the receiver before the
        // started-service queue is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        // Only the component is compared, so any extras the receiver adds to the service intent do
        // not affect this check.
        assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());

        GCMIntentService service = Robolectric.buildService(GCMIntentService.class, started).create().get();
        // The handler runs on the test thread, so the notification has been posted by the time it
        // returns.
        service.onHandleIntent(started);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected for one message, with its content text taken
        // unchanged from the bundle.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新しいお知らせがあります", shadowOf(shown).getContentText().toString());

        service.onHandleIntent(new Intent().putExtra("default", ""));
        assertEquals(1, shadowOf(manager).size());
    }
}
