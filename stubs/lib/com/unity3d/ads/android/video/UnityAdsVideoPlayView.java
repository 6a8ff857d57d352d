/*
 * Plain declaration, written for this project, of the part of the Unity Ads 1.x internals that the
 * Unity Ads helpers in app.game call. Nothing in the game creates or runs them; they only have to
 * compile.
 */
package com.unity3d.ads.android.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.unity3d.ads.android.view.UnityAdsMuteVideoButton;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

import java.util.Map;

public class UnityAdsVideoPlayView extends RelativeLayout {
	/**
	 * Builds an empty layout, with none of the video view, buttons or texts that the Unity Ads
	 * play view adds.
	 */
	public UnityAdsVideoPlayView(Context context) {
		super(context);
	}

	/**
	 * Empty. The static accessors below give null, zero or false for any view, so no playback
	 * state is kept.
	 */
	public void pauseVideo() {
	}

	public static IUnityAdsVideoPlayerListener getListener(UnityAdsVideoPlayView view) {
		return null;
	}

	public static VideoView getVideoView(UnityAdsVideoPlayView view) {
		return null;
	}

	public static void setVideoStartedPlayingMillis(UnityAdsVideoPlayView view, long time) {
	}

	public static void handleVideoError(UnityAdsVideoPlayView view) {
	}

	public static void setBufferingCompletedMillis(UnityAdsVideoPlayView view, long time) {
	}

	public static void setMuted(UnityAdsVideoPlayView view, boolean muted) {
	}

	public static void setMediaPlayer(UnityAdsVideoPlayView view, MediaPlayer player) {
	}

	public static void createAndAddPausedView(UnityAdsVideoPlayView view) {
	}

	public static boolean isVideoCompleted(UnityAdsVideoPlayView view) {
		return false;
	}

	public static void markVideoCompleted(UnityAdsVideoPlayView view) {
	}

	public static boolean isMuted(UnityAdsVideoPlayView view) {
		return false;
	}

	public static void storeVolume(UnityAdsVideoPlayView view) {
	}

	public static void hideVideoPausedView(UnityAdsVideoPlayView view) {
	}

	public static void startVideo(UnityAdsVideoPlayView view) {
	}

	public static MediaPlayer getMediaPlayer(UnityAdsVideoPlayView view) {
		return null;
	}

	public static void markPlayheadPrepared(UnityAdsVideoPlayView view) {
	}

	public static boolean isPlayheadPrepared(UnityAdsVideoPlayView view) {
		return false;
	}

	public static boolean isPlaybackStartedSent(UnityAdsVideoPlayView view) {
		return false;
	}

	public static UnityAdsMuteVideoButton getMuteButton(UnityAdsVideoPlayView view) {
		return null;
	}

	public static float getVolumeBeforeMute(UnityAdsVideoPlayView view) {
		return 0f;
	}

	public static View getBufferingText(UnityAdsVideoPlayView view) {
		return null;
	}

	public static int getSkipTimeInSeconds(UnityAdsVideoPlayView view) {
		return 0;
	}

	public static View getSkipText(UnityAdsVideoPlayView view) {
		return null;
	}

	public static TextView getSkipTextView(UnityAdsVideoPlayView view) {
		return null;
	}

	public static TextView getTimeLeftInSecondsText(UnityAdsVideoPlayView view) {
		return null;
	}

	public static void createAndAddSkipText(UnityAdsVideoPlayView view) {
	}

	public static void enableSkippingFromSkipText(UnityAdsVideoPlayView view) {
	}

	public static Map<UnityAdsWebData.UnityAdsVideoPosition, Boolean> getSentPositionEvents(UnityAdsVideoPlayView view) {
		return null;
	}

	public static long getBufferingStartedMillis(UnityAdsVideoPlayView view) {
		return 0L;
	}

	public static void hideBufferingView(UnityAdsVideoPlayView view) {
	}

	public static void markPlaybackStartedSent(UnityAdsVideoPlayView view) {
	}

	public static void disableSkippingFromSkipText(UnityAdsVideoPlayView view) {
	}

	public static long getBufferingCompletedMillis(UnityAdsVideoPlayView view) {
		return 0L;
	}

	public static void hideSkipText(UnityAdsVideoPlayView view) {
	}
}
