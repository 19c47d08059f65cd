/*
 * Forwards each RobotBookUtil broadcast to RobotIntentService by retargeting the same intent,
 * keeping its receiver_id and character_id extras, and starts it as a wakeful service.
 */
package jp.co.norlerio.riaju.common.receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import jp.co.norlerio.riaju.common.service.RobotIntentService;

public class RobotReceiver extends WakefulBroadcastReceiver {

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        Intent service = intent.setComponent(new ComponentName(context.getPackageName(), RobotIntentService.class.getName()));
        startWakefulService(context, service);
    }
}
