/*
 * Writes the ad video's remaining time, rounded up to whole seconds, into the view's time-left
 * text when that text view exists.
 */
package app.game;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class VideoCountdownUpdater implements Runnable
{
	private VideoState state;
	 
	VideoCountdownUpdater(VideoState state)
	{
		this.state = state;
	}
	
	@Override
	public final void run()
	{
		if (UnityAdsVideoPlayView.getTimeLeftInSecondsText(state.videoView) != null) {
			// Duration 30000 ms and position 27400 ms give 2.6 seconds, which ceil turns into 3.
			UnityAdsVideoPlayView.getTimeLeftInSecondsText(state.videoView).setText("" + Math.round (Math.ceil( (state.duration - state.currentPosition.floatValue()) / 1000f)));
		}
	}
}
