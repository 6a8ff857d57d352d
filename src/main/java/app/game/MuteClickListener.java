package app.game;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;
import com.unity3d.ads.android.view.UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState;

public final class MuteClickListener implements View.OnClickListener {
   private UnityAdsVideoPlayView view;

   public MuteClickListener(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      // A tap does nothing until the playhead is prepared and playback start has been sent.
      if(UnityAdsVideoPlayView.isPlayheadPrepared(this.view)) {
         if(UnityAdsVideoPlayView.isPlaybackStartedSent(this.view)) {
            // When muted, muting is cleared, the button shows UnMuted, and the volume from before
            // muting is restored on both channels.
            if(UnityAdsVideoPlayView.isMuted(this.view)) {
               UnityAdsVideoPlayView.setMuted(this.view, false);
               UnityAdsVideoPlayView.getMuteButton(this.view).setState(UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState.UnMuted);
               UnityAdsVideoPlayView.getMediaPlayer(this.view).setVolume(UnityAdsVideoPlayView.getVolumeBeforeMute(this.view), UnityAdsVideoPlayView.getVolumeBeforeMute(this.view));
            } else {
               // Otherwise the button shows Muted, the volume is stored, and it goes to 0 on both
               // channels.
               UnityAdsVideoPlayView.setMuted(this.view, true);
               UnityAdsVideoPlayView.getMuteButton(this.view).setState(UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState.Muted);
               UnityAdsVideoPlayView.storeVolume(this.view);
               UnityAdsVideoPlayView.getMediaPlayer(this.view).setVolume(0.0F, 0.0F);
            }

         }
      }
   }
}
