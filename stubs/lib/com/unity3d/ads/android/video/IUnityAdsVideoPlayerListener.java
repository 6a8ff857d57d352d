/*
 * Plain declaration for compiling dead code: the part of the Unity Ads 1.x internals that the
 * Unity Ads classes in app.game call (names as the code writes them). Nothing in the
 * game creates or runs them. Written for this project.
 */
package com.unity3d.ads.android.video;

import android.media.MediaPlayer;

import com.unity3d.ads.android.webapp.UnityAdsWebData;

public interface IUnityAdsVideoPlayerListener extends MediaPlayer.OnCompletionListener {
	void onEventPositionReached(UnityAdsWebData.UnityAdsVideoPosition position);

	void onVideoPlaybackStarted();

	void onVideoPlaybackError();

	void onVideoSkip();

	void onVideoHidden();
}
