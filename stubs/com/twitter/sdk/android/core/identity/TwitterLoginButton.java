// Stand-in for Twitter Kit's com.twitter.sdk.android.core.identity.TwitterLoginButton (sign-in, not served): a plain Button; a login is refused.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class TwitterLoginButton extends Button {

    // Makes the button in code.
    public TwitterLoginButton(Context context) {
        super(context);
    }

    // Makes the button from a layout.
    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Makes the button from a layout with a default style.
    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
