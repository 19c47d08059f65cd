// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterException (not served): the failure of a Twitter call.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    // Makes the failure with its message.
    public TwitterException(String message) {
        super(message);
    }
}
