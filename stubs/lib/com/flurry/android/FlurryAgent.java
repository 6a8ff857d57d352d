/*
 * Stand-in for com.flurry.android.FlurryAgent (Flurry Analytics), written for this project: sends
 * nothing anywhere, it only logs the sessions and events the game reports to standard output.
 */
package com.flurry.android;

import android.content.Context;

import java.util.Map;

public final class FlurryAgent {
	private FlurryAgent() {
	}

	/**
	 * Only prints, unlike Flurry's agent, which records sessions and uploads events.
	 */
	public static void init(Context context, String apiKey) {
		System.out.println("Flurry stand-in: init " + apiKey);
	}

	public static void onStartSession(Context context) {
		System.out.println("Flurry stand-in: session started");
	}

	public static void onEndSession(Context context) {
		System.out.println("Flurry stand-in: session ended");
	}

	public static void logEvent(String eventId) {
		System.out.println("Flurry stand-in: event " + eventId);
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		System.out.println("Flurry stand-in: event " + eventId + " " + parameters);
	}
}
