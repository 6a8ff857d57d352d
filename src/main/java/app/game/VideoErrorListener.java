/*
 * Handles a playback error in the ad video view. It logs the what and extra codes, passes the
 * error to the view's handler, and returns true so the player treats the error as handled and
 * skips its completion listener.
 */
package app.game;

import android.media.MediaPlayer;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {

	private UnityAdsVideoPlayView videoView;
	
	public VideoErrorListener(UnityAdsVideoPlayView videoView) {
		this.videoView = videoView;
	}
	
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		UnityAdsDeviceLog.error("For some reason the device failed to play the video (error: " + what + ", " + extra + "), a crash was prevented.");		
		UnityAdsVideoPlayView.handleVideoError(this.videoView);
		return true;
	}
}
