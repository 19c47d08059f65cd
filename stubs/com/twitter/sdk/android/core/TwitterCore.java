// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterCore (not served): its API client refuses every call, as there is no session.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.Media;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.User;

import okhttp3.RequestBody;

public final class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();
    private final ApiClient apiClient = new ApiClient();

    // Makes the one instance.
    private TwitterCore() {
    }

    // Returns the one instance.
    public static TwitterCore c() {
        return INSTANCE;
    }

    // Returns the API client.
    public ApiClient l() {
        return apiClient;
    }

    // Stand-in for the API client and its services.
    public static final class ApiClient {

        // Returns the account service.
        public ApiClient a() {
            return this;
        }

        // Returns the statuses service.
        public ApiClient c() {
            return this;
        }

        // Returns the media service.
        public ApiClient h() {
            return this;
        }

        // Fetches the signed-in user: refused.
        public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus) {
            return new Call<>();
        }

        // Uploads media: refused.
        public Call<Media> upload(RequestBody media, RequestBody mediaData, RequestBody additionalOwners) {
            return new Call<>();
        }

        // Posts a tweet: refused.
        public Call<Tweet> update(String status, Long inReplyToStatusId, Boolean possiblySensitive, Double latitude,
                Double longitude, String placeId, Boolean displayCoordinates, Boolean trimUser, String mediaIds) {
            return new Call<>();
        }
    }

    // Stand-in for a pending call.
    public static final class Call<T> {

        // Runs the call: it fails at once, as there is no session.
        public void a(Callback<T> callback) {
            callback.a(new TwitterException("No Twitter session"));
        }
    }
}
