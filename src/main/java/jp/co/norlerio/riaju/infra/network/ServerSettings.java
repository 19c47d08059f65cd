package jp.co.norlerio.riaju.infra.network;

/**
 * The addresses of the app's own server, read only here. Each is a Java system property whose
 * default is the fixed address, so that runs and tests point them at the server stand-in on this
 * machine (stubs/, README "Stand-ins").
 */
public final class ServerSettings {

    /** RiajuClient's base URL; the voice and alarm URLs of the master data name the same host. */
    static final String DEFAULT_BASE_URL = "http://203.0.113.1/";

    private ServerSettings() {
    }

    public static String baseUrl() {
        return System.getProperty("riaju.base_url", DEFAULT_BASE_URL);
    }

    /** Where GCMRegisterService posts the push token. */
    public static String pushTokenUrl() {
        return System.getProperty("riaju.push_token_url", "https://203.0.113.10/api/push_tokens");
    }

    /** A voice or alarm URL of the master data, moved onto the server that baseUrl() names. */
    public static String fileUrl(String url) {
        return url.startsWith(DEFAULT_BASE_URL) ? baseUrl() + url.substring(DEFAULT_BASE_URL.length()) : url;
    }
}
