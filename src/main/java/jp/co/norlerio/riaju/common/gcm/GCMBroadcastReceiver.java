package jp.co.norlerio.riaju.common.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives GCM messages and hands them to GCMIntentService under a wake lock, which
 * GCMIntentService releases (completeWakefulIntent) when it is done.
 */
public class GCMBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, intent.setComponent(new ComponentName(context, GCMIntentService.class)));
        setResultCode(android.app.Activity.RESULT_OK);
    }
}
