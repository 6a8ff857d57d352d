/*
 * Stand-in for com.facebook.SessionState of the Facebook Android SDK 3.x, written for this
 * project (local sign-in stand-in).
 */
package com.facebook;

public enum SessionState {
	/**
	 * The SDK also has CREATED_TOKEN_LOADED, OPENING and OPENED_TOKEN_UPDATED.
	 */
	CREATED, OPENED, CLOSED_LOGIN_FAILED, CLOSED;

	public boolean isOpened() {
		return this == OPENED;
	}

	public boolean isClosed() {
		return this == CLOSED || this == CLOSED_LOGIN_FAILED;
	}
}
