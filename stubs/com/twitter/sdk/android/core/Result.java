// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Result (not served): the data of a successful call.
package com.twitter.sdk.android.core;

public class Result<T> {

    // The data.
    public final T a;

    // Holds the data.
    public Result(T data) {
        this.a = data;
    }
}
