/*
 * Declares a callback that receives a Facebook Session.
 */
package app.game;

import com.facebook.Session;

public interface SessionListener {
    void onSession(Session session);
}
