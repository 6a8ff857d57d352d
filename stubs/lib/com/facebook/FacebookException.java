/*
 * Stand-in for com.facebook.FacebookException of the Facebook Android SDK 3.x, written for this
 * project (plain local sign-in; no network). Only the members the game calls.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
