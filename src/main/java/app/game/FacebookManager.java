/*
 * Static entry point for logging in and out through the Facebook SDK's Session API. It keeps one
 * RequestContext helper and a session config that are mirrored in RequestContext's static fields.
 * attachActivity must run before login, logout or onActivityResult, because it creates the helper
 * and stores the activity they rely on. The helper is created only once; later calls only swap the
 * stored activity.
 */
package app.game;

import android.content.Intent;

import com.facebook.Session;
import com.weltavik.card.game.free.MainActivity;

public final class FacebookManager {
	private static SessionConfig config;
	private static FacebookManager instance;
	public static RequestContext helper;

	static {
		instance = null;
		final SessionConfig.Builder builder = new SessionConfig.Builder();
		config = new SessionConfig(builder);
		helper = null;
	}

	private FacebookManager() {
	}

	public static FacebookManager peekInstance() {
		return instance;
	}

	public static FacebookManager attachActivity(MainActivity activity) {
		if (instance == null) {
			instance = new FacebookManager();
			helper = new RequestContext(activity, config);
		}
		RequestContext.activity = activity;
		return instance;
	}

	/**
	 * Both copies are updated; session creation in login reads the one on RequestContext.
	 */
	public static void setConfig(SessionConfig config) {
		FacebookManager.config = config;
		RequestContext.config = config;
	}

	public static SessionConfig getConfig() {
		return config;
	}

	public static void login(FacebookLoginListener listener)
	{
		RequestContext helper = FacebookManager.helper;
		// Without an attached activity the listener's failure callback runs and nothing else
		// happens.
		if (RequestContext.activity == null)
		{
			listener.onFail2("You must initialize the SimpleFacebook instance with you current Activity.");
		} else
		{
			Session session;
			if (helper.isLoggedIn())
			{
				// already logged in, nothing to open
			} else
			{
				if (RequestContext.activity == null)
				{
					session = null;
				} else
				{
					// A missing or closed session is replaced by a new active one built with the
					// configured app id.
					if (RequestContext.getSession() == null || RequestContext.getSession().isClosed())
						Session.setActiveSession((new Session.Builder(RequestContext.activity.getApplicationContext())).setApplicationId(RequestContext.config.appId).build());
					session = RequestContext.getSession();
				}
				// A blocked session ends the call with no callback to the listener.
				if (RequestContext.isSessionBlocked(session))
				{
					return;
				} else
				{
					helper.sessionCallback.loginListener = listener;
					session.addCallback(helper.sessionCallback);
					// An unopened session is opened and the listener is reached through the
					// session callback; an already open session, like an already logged-in helper,
					// falls through to loginWithFacebook.
					if (!session.isOpened())
					{
						helper.openSession(session, true);
						return;
					}
				}
			}
			listener.loginWithFacebook();
		}
	}

	public static void logout(LogoutListener listener) {
		RequestContext helper = FacebookManager.helper;
		Session session = RequestContext.getSession();

		// listener.logout runs whether or not there was an open session to close.
		if (session != null && !session.isClosed()) {
			helper.sessionCallback.logoutListener = listener;
			session.closeAndClearTokenInformation();
			session.removeCallback(helper.sessionCallback);
		}
		listener.logout();
	}

	public static boolean onActivityResult(int requestCode, int resultCode,
			Intent data) {
		FacebookManager.helper.uiHelper.onActivityResult(requestCode,
				resultCode, data, null);
		return true;
	}

	public static void clearActivity() {
		RequestContext.activity = null;
	}
}
