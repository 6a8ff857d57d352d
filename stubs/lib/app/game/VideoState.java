/*
 * Plain declaration for compiling dead code: the video progress holder that the Unity
 * Ads runnables in app.game (VideoStartRunnable, VideoSkipRunnable, VideoCountdownUpdater,
 * SkipCountdownRunnable) read. Nothing in the game creates it. Written for this project.
 */
package app.game;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class VideoState {
	UnityAdsVideoPlayView videoView;
	int duration;
	Integer currentPosition;
	boolean skipEnabled;
}
