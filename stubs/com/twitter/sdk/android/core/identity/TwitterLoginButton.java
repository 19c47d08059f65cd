// Stand-in for Twitter Kit's com.twitter.sdk.android.core.identity.TwitterLoginButton (sign-in, not served): a plain Button; a login is refused.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {

    // Makes the button from a layout.
    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Sets what a tap reports: the login is refused at once.
    public void setCallback(final Callback<TwitterSession> callback) {
        setOnClickListener(v -> callback.failure(new TwitterException("Twitter login refused")));
    }

    // Takes the result of the login screen: there is none, so nothing happens.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
