/*
 * Runs each incoming cloud message on the service's worker thread: it logs the message type and
 * every extra, and shows a wake-up notification through NotificationUtil only for an ordinary data
 * message whose "default" extra is a non-empty string.
 */
package jp.co.norlerio.riaju.common.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import jp.co.norlerio.riaju.common.NotificationUtil;

import timber.log.Timber;

/**
 * GCMのプッシュ通知処理受信クラス
 */
public class GCMIntentService extends IntentService {

    public GCMIntentService() {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Bundle extras = intent.getExtras();

            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            String messageType = gcm.getMessageType(intent);

            Timber.i( messageType );
            Timber.i( extras.toString() );

            for (String key : extras.keySet()) {
                Timber.d("%s = %s", key, extras.get(key));
            }

            // An empty bundle or any other message type skips the notification.
            if ( !extras.isEmpty() && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                String dafault = extras.getString("default");
                Timber.d("default = %s", dafault);
                if ( dafault != null && !dafault.equals("") ) {
                    NotificationUtil.showWakeUpNotification( dafault );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so the wakeful intent is completed even when reading extras or
            // showing the notification throws.
            GCMBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
