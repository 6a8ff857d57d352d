/*
 * Stand-in for com.facebook.Session of the Facebook Android SDK 3.x, written for this project: a
 * plain local sign-in. Opening a session signs in one local user (LocalGraph: id and name from the
 * system properties facebook.user.id / facebook.user.name) at once, with no login screen and no
 * network. Status callbacks run on the main thread, as in the SDK. Only the members the game
 * calls.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {
	/** Receives every state change of a session. */
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	/** Options of one open call; the stand-in keeps only the callback. */
	public static final class OpenRequest {
		private StatusCallback callback;

		public OpenRequest(Activity activity) {
		}

		public final OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}

		/** The local user grants every permission asked for, so the list is not kept. */
		public final OpenRequest setPermissions(List<String> permissions) {
			return this;
		}

		/** The local sign-in has one audience and one way in, so it keeps neither. */
		public final OpenRequest setDefaultAudience(SessionDefaultAudience defaultAudience) {
			return this;
		}

		public final OpenRequest setLoginBehavior(SessionLoginBehavior loginBehavior) {
			return this;
		}
	}

	public static final class Builder {
		private String applicationId;

		public Builder(Context context) {
		}

		public final Builder setApplicationId(String applicationId) {
			this.applicationId = applicationId;
			return this;
		}

		public final Session build() {
			return new Session(applicationId);
		}
	}

	private static Session activeSession;
	/** Set once the local user has signed in and cleared by closeAndClearTokenInformation. */
	private static volatile boolean tokenCached;

	private final String applicationId;
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private SessionState state = SessionState.CREATED;

	public Session(Context context) {
		// The context is ignored and the app id becomes "local", where the SDK reads it from the
		// manifest's application metadata.
		this((String) null);
	}

	private Session(String applicationId) {
		this.applicationId = applicationId == null ? "local" : applicationId;
	}

	public static synchronized Session getActiveSession() {
		return activeSession;
	}

	public static synchronized void setActiveSession(Session session) {
		activeSession = session;
	}

	/**
	 * Makes a new active session and opens it for reading. Without login UI it opens only when
	 * the local user signed in before and did not log out, as the SDK does with a cached token.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI,
			List<String> permissions, StatusCallback callback) {
		Session session = new Session(activity);
		if (!allowLoginUI && !tokenCached) {
			return null;
		}
		setActiveSession(session);
		session.openForRead(new OpenRequest(activity).setPermissions(permissions).setCallback(callback));
		return session;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		return openActiveSession(activity, allowLoginUI, null, callback);
	}

	public final void openForRead(OpenRequest request) {
		open(request);
	}

	public final void openForPublish(OpenRequest request) {
		open(request);
	}

	/** Signs the local user in at once: the session goes straight to OPENED. */
	private void open(OpenRequest request) {
		synchronized (this) {
			if (state != SessionState.CREATED) {
				throw new UnsupportedOperationException("Cannot call open on a session in state " + state);
			}
			if (request != null) {
				if (request.callback != null) {
					addCallback(request.callback);
				}
			}
			// This is kept only in memory, so after a process restart openActiveSession without
			// login UI returns null, whereas the SDK restores its cached token from storage.
			tokenCached = true;
		}
		// Callbacks see only OPENED, where the SDK first reports OPENING and reports OPENED once
		// the login activity returns.
		changeState(SessionState.OPENED);
	}

	/**
	 * The callbacks hear of the change on the main thread, after the current task: a callback
	 * removed before then (as logout does right after closing) does not hear it.
	 */
	private void changeState(final SessionState newState) {
		synchronized (this) {
			state = newState;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				List<StatusCallback> listeners;
				synchronized (Session.this) {
					listeners = new ArrayList<StatusCallback>(callbacks);
				}
				for (StatusCallback callback : listeners) {
					callback.call(Session.this, newState, null);
				}
			}
		});
	}

	public final synchronized boolean isOpened() {
		return state.isOpened();
	}

	public final synchronized boolean isClosed() {
		return state.isClosed();
	}

	public final synchronized void addCallback(StatusCallback callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public final synchronized void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	public final void close() {
		synchronized (this) {
			if (state.isClosed()) {
				return;
			}
		}
		changeState(SessionState.CLOSED);
	}

	/** Logs the local user out: the next open without login UI no longer signs in. */
	public final void closeAndClearTokenInformation() {
		tokenCached = false;
		close();
	}

	/** No login activity is ever started, so no result belongs to the session. */
	public final boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public String toString() {
		return "{Session state:" + state + ", appId:" + applicationId + "}";
	}
}
