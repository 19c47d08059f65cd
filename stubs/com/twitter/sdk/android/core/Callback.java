// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Callback (not served): the outcome of a Twitter call.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    // The call succeeded with this result.
    public abstract void success(Result<T> result);

    // The call failed.
    public abstract void failure(TwitterException exception);
}
