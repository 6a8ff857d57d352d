/*
 * Stand-in for com.facebook.widget.FacebookDialog of the Facebook Android SDK 3.x, written for
 * this project: only the result callback type that UiLifecycleHelper.onActivityResult takes. The
 * local sign-in opens no native dialog, so no call is ever pending.
 */
package com.facebook.widget;

public class FacebookDialog {
	/**
	 * Empty here, unlike the SDK's Callback, which declares onComplete and onError.
	 */
	public interface Callback {
	}
}
