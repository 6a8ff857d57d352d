/*
 * Handles the moment a Unity Ads video starts playing. It hides the buffering view, then, if a
 * listener is set and start was not yet reported, marks start as sent and notifies the listener.
 * It also stamps the timing, sends a play instrumentation event with the buffering duration and
 * reports the Start position. All of this state lives on host.videoView and is read and written
 * through UnityAdsVideoPlayView's static accessors.
 */
package app.game;

import com.unity3d.ads.android.properties.UnityAdsProperties;
import com.unity3d.ads.android.video.UnityAdsVideoPlayView;
import com.unity3d.ads.android.webapp.UnityAdsInstrumentation;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the playback-start steps for host.videoView. Nothing after hiding the buffering view runs
 * once playback start has been sent.
 */
final class VideoStartRunnable implements Runnable {
    private VideoState host;

    VideoStartRunnable(VideoState state) {
        host = state;
    }

    @Override
    public final void run() {
        // Runs on every call, whether or not start was already reported.
        UnityAdsVideoPlayView.hideBufferingView(host.videoView);
        if(!UnityAdsVideoPlayView.isPlaybackStartedSent(host.videoView)) {
            if(UnityAdsVideoPlayView.getListener(host.videoView) != null) {
                // The flag is set before the listener is called, so a nested run triggered by the
                // listener cannot report start a second time.
                UnityAdsVideoPlayView.markPlaybackStartedSent(host.videoView);
                UnityAdsVideoPlayView.getListener(host.videoView).onVideoPlaybackStarted();
                // Completion and play-start times both come from the clock at this moment, just
                // after the listener returns.
                UnityAdsVideoPlayView.setBufferingCompletedMillis(host.videoView, System.currentTimeMillis());
                UnityAdsVideoPlayView.setVideoStartedPlayingMillis(host.videoView, System.currentTimeMillis());
                // The time from buffering start to buffering completion, sent as
                // "bufferingDuration".
                long bufferingDuration = UnityAdsVideoPlayView.getBufferingCompletedMillis(host.videoView) - UnityAdsVideoPlayView.getBufferingStartedMillis(host.videoView);
                // For example, buffering started at 1000 ms and completed at 1750 ms puts 750
                // under "bufferingDuration".
                Map params = new HashMap();
                params.put("bufferingDuration", Long.valueOf(bufferingDuration));
                // The event is sent for whatever campaign is held in
                // UnityAdsProperties.SELECTED_CAMPAIGN at this point.
                UnityAdsInstrumentation.gaInstrumentationVideoPlay(UnityAdsProperties.SELECTED_CAMPAIGN, params);
            }

            // Start is recorded in the sent-position map before the listener hears of it, which
            // limits it to one notification per view.
            if(UnityAdsVideoPlayView.getListener(host.videoView) != null && !UnityAdsVideoPlayView.getSentPositionEvents(host.videoView).containsKey(UnityAdsWebData.UnityAdsVideoPosition.Start)) {
                UnityAdsVideoPlayView.getSentPositionEvents(host.videoView).put(UnityAdsWebData.UnityAdsVideoPosition.Start, Boolean.TRUE);
                UnityAdsVideoPlayView.getListener(host.videoView).onEventPositionReached(UnityAdsWebData.UnityAdsVideoPosition.Start);
            }
        }
    }
}
