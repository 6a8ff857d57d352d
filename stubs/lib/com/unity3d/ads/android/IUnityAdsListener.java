/*
 * Stand-in for com.unity3d.ads.android.IUnityAdsListener (Unity Ads 1.x), written for this
 * project: the listener the game registers with the UnityAds stand-in.
 */
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onHide();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String rewardItemKey, boolean skipped);

	void onFetchCompleted();

	void onFetchFailed();
}
