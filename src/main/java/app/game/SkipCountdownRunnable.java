/*
 * Refreshes the skip countdown on an ad video view from the shared VideoState. While skipping is
 * not yet enabled and the skip text view exists, it shows the skip text and writes the whole
 * seconds left until skipping is allowed.
 */
package app.game;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

final class SkipCountdownRunnable implements Runnable
{
	private VideoState state;
	
	SkipCountdownRunnable(VideoState state)
	{
		this.state = state;
	}
	
	@Override
	public final void run()
	{
		// Nothing changes once skipEnabled is set or when the view has no skip text view.
		if (UnityAdsVideoPlayView.getSkipTextView(state.videoView) != null && !state.skipEnabled) {
    		UnityAdsVideoPlayView.getSkipText(state.videoView).setVisibility(View.VISIBLE);
    		// Skip time 5 s and 3200 ms played: (5000 - 3200) / 1000 = 1.8, shown as 2 seconds.
    		UnityAdsVideoPlayView.getSkipTextView(state.videoView).setText("You can skip this video in " + Math.round (Math.ceil( ((UnityAdsVideoPlayView.getSkipTimeInSeconds(state.videoView) * 1000L) - state.currentPosition.floatValue()) / 1000f)) + " seconds");
    	}
	}
}
