/*
 * Registers the device for push messages. It asks InstanceID for a token with the sender id and
 * scope "GCM", then posts the token as the form field push_token[token] to
 * ServerSettings.pushTokenUrl(). It logs whether the reply text contains "success". Every failure,
 * including an empty token, ends in the catch block as a log line, and the service does not try
 * again.
 */
package jp.co.norlerio.riaju.common.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;

import jp.co.norlerio.riaju.infra.network.ServerSettings;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

public class GCMRegisterService extends IntentService {

    public GCMRegisterService() {
        super("GCMRegisterService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(getApplicationContext());

            String senderId = "YOUR_GCM_SENDER_ID";
            String scope = "GCM";

            String registrationId = instanceID.getToken(senderId, scope, null);
            Timber.i("RegistrationID = %s", registrationId);

            // A null or empty token is turned into an exception, so it reaches the same error log
            // as network failures and nothing is posted.
            if (registrationId == null || registrationId.equals("")) {
                throw new Exception("Empty RegistrationID");
            }

            RequestBody requestBody = new FormBody.Builder()
                    .add("push_token[token]", registrationId)
                    .build();
            Request request = new Request.Builder()
                    .url(ServerSettings.pushTokenUrl())
                    .post(requestBody)
                    .build();

            OkHttpClient client = new OkHttpClient();

            // execute() blocks until the server answers, which is allowed because onHandleIntent
            // runs off the main thread.
            Response response = client.newCall(request).execute();

            // Get the response body as string.
            String responseBodyStr = response.body().string();
            
            Timber.i( responseBodyStr );

            // Success is judged only by whether the body text contains "success"; the HTTP status
            // code is not examined.
            if (responseBodyStr.contains("success")){
                Timber.i("GCM = success\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC");
            } else {
                Timber.i("GCM = error\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC");
            }
        } catch (Exception e) {
            Timber.i( e, e.getMessage() );
            Timber.i("GCM = error\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC\u30FC");
        }
    }
}
