/*
 * Plain declaration, written for this project, of the part of the Unity Ads 1.x internals that the
 * Unity Ads helpers in app.game call. Nothing in the game creates or runs them; they only have to
 * compile.
 */
package com.unity3d.ads.android.webapp;

import org.json.JSONObject;

public class UnityAdsWebView {
	public void setWebViewCurrentView(String view, JSONObject data) {
	}

	public static IUnityAdsWebViewListener getListener(UnityAdsWebView webView) {
		return null;
	}

	public static boolean isWebAppLoaded(UnityAdsWebView webView) {
		return false;
	}

	public static void markWebAppLoaded(UnityAdsWebView webView) {
	}
}
