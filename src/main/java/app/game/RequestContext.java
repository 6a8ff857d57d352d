/*
 * Wraps Facebook's active session in static state that all instances share. Each new
 * RequestContext overwrites activity and config, and pendingSession marks the session whose open
 * request is in flight. openSession sets pendingSession and starts the open. The shared
 * SessionStatusCallback clears it once that session has opened or closed, and delivers the outcome
 * to a one-shot loginListener. The UiLifecycleHelper is given the same callback, so the state
 * changes it reports take the same path.
 */
package app.game;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.weltavik.card.game.free.MainActivity;

/**
 * Holds the Facebook session side for FacebookManager: the current activity and config, opening
 * a session with the configured permissions, and the status callback that reports a finished
 * login to the waiting listener.
 */
public final class RequestContext {
	public static MainActivity activity;
	public static SessionConfig config;
	/** The session being opened; a second login waits for it instead of opening it again. */
	private static Session pendingSession;

	public final SessionStatusCallback sessionCallback = new SessionStatusCallback();
	public final UiLifecycleHelper uiHelper;

	/**
	 * Assigns the static fields, so every static use afterwards sees the most recent activity and
	 * config.
	 */
	public RequestContext(MainActivity activity, SessionConfig config) {
		RequestContext.activity = activity;
		RequestContext.config = config;
		uiHelper = new UiLifecycleHelper(activity, sessionCallback);
	}

	public static Session getSession() {
		return Session.getActiveSession();
	}

	public static Session getActiveSession() {
		return Session.getActiveSession();
	}

	/** True while the session is still being opened by an earlier login, or there is none. */
	public static boolean isSessionBlocked(Session session) {
		// Compared by identity: only the exact session object passed to openSession counts as
		// pending.
		return session == null || session == pendingSession;
	}

	public final boolean isLoggedIn() {
		return isOpened();
	}

	public final boolean isOpened() {
		Session session = getSession();
		return session != null && session.isOpened();
	}

	/** Opens the session for reading or publishing with the config's permissions. */
	public final void openSession(Session session, boolean read) {
		Session.OpenRequest request = new Session.OpenRequest(activity);
		request.setPermissions(read ? config.readPermissions : config.publishPermissions);
		request.setDefaultAudience(config.defaultAudience);
		request.setLoginBehavior(config.loginBehavior);
		request.setCallback(sessionCallback);
		// Set before the open call, so a status callback fired during openForRead or
		// openForPublish already sees this session as pending.
		pendingSession = session;
		if (read) {
			session.openForRead(request);
		} else {
			session.openForPublish(request);
		}
	}

	/**
	 * Hears the session's state changes: an opened session goes on to the waiting login listener,
	 * a failed one reports the failure to it.
	 */
	public static final class SessionStatusCallback implements Session.StatusCallback {
		public FacebookLoginListener loginListener;
		public LogoutListener logoutListener;

		@Override
		public final void call(Session session, SessionState state, Exception exception) {
			if (session == pendingSession && (state.isOpened() || state.isClosed())) {
				pendingSession = null;
			}
			// The listener is cleared before it is called on success or on a failed login, so each
			// waiting login is answered once. Other states, such as opening, leave it waiting.
			FacebookLoginListener listener = loginListener;
			if (listener == null) {
				return;
			}
			if (state.isOpened()) {
				loginListener = null;
				listener.loginWithFacebook();
			} else if (state == SessionState.CLOSED_LOGIN_FAILED) {
				loginListener = null;
				if (exception != null) {
					listener.onException2(exception);
				} else {
					listener.onFail2("Facebook login failed");
				}
			}
		}
	}
}
