/*
 * A single constant, LOGIN, whose message() returns its fixed user-facing text.
 */
package app.game;

/**
 * Failures a Facebook request reports to its listener before anything is sent.
 */
public enum ErrorCode {
	LOGIN("You are not logged in");

	private final String text;

	ErrorCode(String text) {
		this.text = text;
	}

	public final String message() {
		return text;
	}
}
