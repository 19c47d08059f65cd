// Stand-in for Twitter Kit's com.twitter.sdk.android.Twitter (sign-in, not served): there is never a session.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterSession;

public final class Twitter {

    private static final SessionManager SESSION_MANAGER = new SessionManager();

    // Not made: all members are static.
    private Twitter() {
    }

    // Returns the session manager.
    public static SessionManager getSessionManager() {
        return SESSION_MANAGER;
    }

    // Stand-in for the session manager.
    public static final class SessionManager {

        // Returns the active session: always null, as a login is always refused.
        public TwitterSession getActiveSession() {
            return null;
        }
    }
}
