/*
 * Stand-in for com.facebook.FacebookRequestError of the Facebook Android SDK 3.x, written for this
 * project: the error a local Graph answer carries when it cannot serve a request.
 */
package com.facebook;

public final class FacebookRequestError {
	private final int errorCode;
	private final String errorType;
	private final String errorMessage;

	public FacebookRequestError(int errorCode, String errorType, String errorMessage) {
		this.errorCode = errorCode;
		this.errorType = errorType;
		this.errorMessage = errorMessage;
	}

	public FacebookException getException() {
		return new FacebookException(errorType + " (" + errorCode + "): " + errorMessage);
	}

	@Override
	public String toString() {
		// Always reports HttpStatus 400 whatever the code, whereas the SDK's error shows the
		// status the server answered.
		return "{HttpStatus: 400, errorCode: " + errorCode + ", errorType: " + errorType
				+ ", errorMessage: " + errorMessage + "}";
	}
}
