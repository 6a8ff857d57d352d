/*
 * Plain declaration for compiling dead code: the Unity Ads 1.x logger that the Unity
 * Ads internals in app.game call. Nothing runs them. Written for this project.
 */
package com.unity3d.ads.android;

public class UnityAdsDeviceLog {
	public static void setLogLevel(int logLevel) {
	}

	public static void entered() {
	}

	public static void debug(String message) {
	}

	public static void error(String message) {
	}
}
