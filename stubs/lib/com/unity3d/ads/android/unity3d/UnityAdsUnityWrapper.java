/*
 * Plain declaration, written for this project, of the part of the Unity Ads 1.x internals that the
 * Unity Ads helpers in app.game call. Nothing in the game creates or runs them; they only have to
 * compile.
 */
package com.unity3d.ads.android.unity3d;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;

public class UnityAdsUnityWrapper implements IUnityAdsListener {
	public static boolean isTestMode(UnityAdsUnityWrapper wrapper) {
		return false;
	}

	public static Activity getStartupActivity(UnityAdsUnityWrapper wrapper) {
		return null;
	}

	public static String getGameId(UnityAdsUnityWrapper wrapper) {
		return null;
	}

	/**
	 * Does nothing, where the Unity Ads wrapper passes each event on to the Unity game.
	 */
	@Override
	public void onHide() {
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onVideoStarted() {
	}

	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
	}

	@Override
	public void onFetchCompleted() {
	}

	@Override
	public void onFetchFailed() {
	}
}
