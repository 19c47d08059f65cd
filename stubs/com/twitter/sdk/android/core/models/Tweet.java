// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.Tweet (not served): a posted tweet, of which the code reads nothing.
package com.twitter.sdk.android.core.models;

public class Tweet {
}
