package app.game;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

/**
 * Keeps the shared VideoState and enables skipping on its videoView when run.
 */
final class VideoSkipRunnable implements Runnable
{
	private VideoState state;
	
	VideoSkipRunnable(VideoState state)
	{
		this.state = state;
	}
	
	@Override
	public final void run()
	{
		UnityAdsVideoPlayView.enableSkippingFromSkipText(state.videoView);
	}
}
