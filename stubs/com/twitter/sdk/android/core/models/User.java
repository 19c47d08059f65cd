// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.User (not served): a Twitter user.
package com.twitter.sdk.android.core.models;

public class User {

    // The display name.
    public String name;
    // The screen name.
    public String screenName;
    // The profile image URL.
    public String profileImageUrl;
}
