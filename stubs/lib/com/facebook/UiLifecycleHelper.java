/*
 * Stand-in for com.facebook.UiLifecycleHelper of the Facebook Android SDK 3.x, written for this
 * project. The local sign-in starts no login activity and no native dialog, so an activity result
 * is only passed on to the active session.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
	private final Activity activity;

	/**
	 * Drops the callback, which the SDK's helper adds to the active session on resume.
	 */
	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.activity = activity;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback facebookDialogCallback) {
		Session session = Session.getActiveSession();
		if (session != null) {
			session.onActivityResult(activity, requestCode, resultCode, data);
		}
	}
}
