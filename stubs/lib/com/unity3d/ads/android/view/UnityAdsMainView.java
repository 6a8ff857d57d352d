/*
 * Plain declaration for compiling dead code: the part of the Unity Ads 1.x internals that the
 * Unity Ads classes in app.game call (names as the code writes them). Nothing in the
 * game creates or runs them. Written for this project.
 */
package com.unity3d.ads.android.view;

import com.unity3d.ads.android.webapp.UnityAdsWebView;

import org.json.JSONObject;

import java.util.Map;

public class UnityAdsMainView {
	public enum UnityAdsMainViewState {
		WebView, VideoPlayer
	}

	public enum UnityAdsMainViewAction {
		BackButtonPressed, VideoStart, VideoEnd, VideoSkipped, RequestRetryVideoPlay
	}

	public UnityAdsWebView webview = null;

	/**
	 * Opens nothing, where Unity Ads shows its web app or video player.
	 */
	public void openAds(String zoneId, Map<String, Object> options) {
	}

	public void closeAds(JSONObject data) {
	}
}
