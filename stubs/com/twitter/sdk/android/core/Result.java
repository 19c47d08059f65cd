// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Result (not served): the data of a successful call.
package com.twitter.sdk.android.core;

public class Result<T> {

    // The data.
    public T data;
}
