/*
 * Plain declaration for compiling dead code: the part of the Unity Ads 1.x internals that the
 * decompiled Unity Ads classes in app.game call (names as the code writes them). Nothing in the
 * game creates or runs them. Written for this project.
 */
package com.unity3d.ads.android.unity3d;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;

public class UnityAdsUnityWrapper implements IUnityAdsListener {
	public static boolean ˊ(UnityAdsUnityWrapper wrapper) {
		return false;
	}

	public static Activity ˋ(UnityAdsUnityWrapper wrapper) {
		return null;
	}

	public static String ˎ(UnityAdsUnityWrapper wrapper) {
		return null;
	}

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
