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
    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    // Returns the API client.
    public ApiClient getApiClient() {
        return apiClient;
    }

    // Stand-in for the API client and its services.
    public static final class ApiClient {

        // Returns the account service.
        public ApiClient getAccountService() {
            return this;
        }

        // Returns the statuses service.
        public ApiClient getStatusesService() {
            return this;
        }

        // Returns the media service.
        public ApiClient getMediaService() {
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
        public void enqueue(Callback<T> callback) {
            callback.failure(new TwitterException("No Twitter session"));
        }
    }
}
