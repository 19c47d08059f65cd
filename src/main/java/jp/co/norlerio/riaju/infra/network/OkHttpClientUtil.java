/*
 * Lazily creates one default OkHttpClient and hands the same instance to every caller.
 */
package jp.co.norlerio.riaju.infra.network;

import okhttp3.OkHttpClient;

public class OkHttpClientUtil {

    private static OkHttpClient client;

    private OkHttpClientUtil() {
    }

    /**
     * Synchronized so concurrent first calls cannot both see null and build separate clients.
     */
    public synchronized static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
