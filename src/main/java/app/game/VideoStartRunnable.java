package app.game;

import com.unity3d.ads.android.properties.UnityAdsProperties;
import com.unity3d.ads.android.video.UnityAdsVideoPlayView;
import com.unity3d.ads.android.webapp.UnityAdsInstrumentation;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the playback-start steps for host.videoView. Nothing after the first call runs when ˉ
 * returns true.
 */
final class VideoStartRunnable implements Runnable {
    private VideoState host;

    VideoStartRunnable(VideoState state) {
        host = state;
    }

    @Override
    public final void run() {
        UnityAdsVideoPlayView.ᵢ(host.videoView);
        if(!UnityAdsVideoPlayView.ˉ(host.videoView)) {
            if(UnityAdsVideoPlayView.ᐝ(host.videoView) != null) {
                UnityAdsVideoPlayView.ⁱ(host.videoView);
                UnityAdsVideoPlayView.ᐝ(host.videoView).onVideoPlaybackStarted();
                UnityAdsVideoPlayView.ˊ(host.videoView, System.currentTimeMillis());
                UnityAdsVideoPlayView.ˋ(host.videoView, System.currentTimeMillis());
                // The difference between the values read from ﹶ and ᵎ, sent as
                // "bufferingDuration".
                long bufferingDuration = UnityAdsVideoPlayView.ﹶ(host.videoView) - UnityAdsVideoPlayView.ᵎ(host.videoView);
                Map params = new HashMap();
                params.put("bufferingDuration", Long.valueOf(bufferingDuration));
                UnityAdsInstrumentation.gaInstrumentationVideoPlay(UnityAdsProperties.SELECTED_CAMPAIGN, params);
            }

            // The Start flag is stored in the map before the event is sent, so Start is reported
            // at most once per map.
            if(UnityAdsVideoPlayView.ᐝ(host.videoView) != null && !UnityAdsVideoPlayView.ᴵ(host.videoView).containsKey(UnityAdsWebData.UnityAdsVideoPosition.Start)) {
                UnityAdsVideoPlayView.ᴵ(host.videoView).put(UnityAdsWebData.UnityAdsVideoPosition.Start, Boolean.TRUE);
                UnityAdsVideoPlayView.ᐝ(host.videoView).onEventPositionReached(UnityAdsWebData.UnityAdsVideoPosition.Start);
            }
        }
    }
}
