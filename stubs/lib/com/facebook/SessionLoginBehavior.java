/*
 * Stand-in for com.facebook.SessionLoginBehavior of the Facebook Android SDK 3.x, written for this
 * project. The local sign-in only keeps it as configuration.
 */
package com.facebook;

public enum SessionLoginBehavior {
	/**
	 * The SDK also has SSO_ONLY and SUPPRESS_SSO.
	 */
	SSO_WITH_FALLBACK
}
