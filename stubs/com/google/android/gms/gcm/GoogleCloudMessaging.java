// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging (Google Cloud Messaging, not served): reads message types, and hands a message to the app as the host would.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class GoogleCloudMessaging {

    // The type of a plain data message.
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    // The action of the broadcast that brings a message to the app.
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    private static final GoogleCloudMessaging INSTANCE = new GoogleCloudMessaging();

    // Makes the one instance.
    private GoogleCloudMessaging() {
    }

    // Returns the one instance.
    public static GoogleCloudMessaging getInstance(Context context) {
        return INSTANCE;
    }

    // Returns the intent's "message_type" extra, or MESSAGE_TYPE_MESSAGE when it has none.
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }

    // Host side: broadcasts a data message with these extras to the app's receivers of ACTION_RECEIVE.
    public static void deliverMessage(Context context, Bundle data) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(context.getPackageName()).putExtras(data));
    }
}
