/*
 * Turns session status changes into the listener's single callback. An opened session is passed on
 * and a failed login is passed as null. Every other state, or a null listener, produces no call.
 */
package app.game;

import com.facebook.Session;
import com.facebook.SessionState;
import com.weltavik.card.game.free.MainActivity;

public final class FacebookSessionCallback implements Session.StatusCallback {
	private MainActivity activity;
	private final SessionListener listener;

	public FacebookSessionCallback(
			MainActivity activity, SessionListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	final public void call(Session session, SessionState state, Exception exception) {
		if (listener != null && state == SessionState.OPENED) {
			listener.onSession(session);
		}

		// a failed login is reported with a null session
		if (listener != null && state == SessionState.CLOSED_LOGIN_FAILED) listener.onSession(null);
	}
}
