// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.Media (not served): an uploaded medium.
package com.twitter.sdk.android.core.models;

public class Media {

    // The media id as a string.
    public String mediaIdString;
}
