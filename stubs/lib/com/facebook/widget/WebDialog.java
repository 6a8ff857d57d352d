/*
 * Stand-in for com.facebook.widget.WebDialog of the Facebook Android SDK 3.x, written for this
 * project: the app requests dialog with no web page and no network. show() sends the request to
 * the recipients given by setTo at once, as if the local user pressed Send, and reports it to the
 * listener on the main thread (values "request" and "to[0]", "to[1]", ...). With no open session
 * it reports an error instead; with no recipients it sends nothing and ends as a dialog that the
 * user closed (an error, as the SDK reports a cancel).
 */
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.Session;

import java.util.concurrent.atomic.AtomicLong;

public class WebDialog {
	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	private static final AtomicLong requestCounter = new AtomicLong(300000000000000L);

	private final Session session;
	private final Bundle parameters;
	private final OnCompleteListener listener;
	private boolean shown;

	WebDialog(Session session, Bundle parameters, OnCompleteListener listener) {
		this.session = session;
		this.parameters = parameters;
		this.listener = listener;
	}

	public void show() {
		if (shown) {
			return;
		}
		shown = true;
		// Opens no window or WebView, unlike the SDK's dialog; the listener hears the result on a
		// later pass of the main looper, never inside show().
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				complete();
			}
		});
	}

	/** The request is sent as soon as the dialog shows, so there is nothing left to close. */
	public void dismiss() {
	}

	private void complete() {
		if (listener == null) {
			return;
		}
		if (session == null || !session.isOpened()) {
			listener.onComplete(null, new FacebookException("Attempted to use a session that was not open."));
			return;
		}
		String to = parameters.getString("to");
		// With no recipients the request ends as a cancel, where the SDK's dialog would let the
		// user pick friends.
		if (to == null || to.length() == 0) {
			listener.onComplete(null, new FacebookException("The user closed the dialog."));
			return;
		}
		Bundle values = new Bundle();
		// The request id comes from a local counter rather than from a server.
		values.putString("request", String.valueOf(requestCounter.incrementAndGet()));
		String[] recipients = to.split(",");
		for (int i = 0; i < recipients.length; i++) {
			values.putString("to[" + i + "]", recipients[i]);
		}
		System.out.println("Facebook stand-in: app request \"" + parameters.getString("message") + "\" sent to " + to);
		listener.onComplete(values, null);
	}

	/** Builds the app requests dialog: the message comes in the parameters, the recipients by setTo. */
	public static class RequestsDialogBuilder {
		private final Session session;
		private final Bundle parameters;
		private OnCompleteListener listener;

		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			this.session = session;
			this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public RequestsDialogBuilder setTo(String id) {
			parameters.putString("to", id);
			return this;
		}

		public WebDialog build() {
			return new WebDialog(session, parameters, listener);
		}
	}
}
