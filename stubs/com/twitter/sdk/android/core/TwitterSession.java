// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterSession (sign-in, not served): a session, of which none is ever made.
package com.twitter.sdk.android.core;

public final class TwitterSession {

    // Never made: a login is always refused.
    private TwitterSession() {
    }
}
