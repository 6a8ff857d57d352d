package app.game;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class PlayPauseClickListener implements View.OnClickListener {
   private UnityAdsVideoPlayView view;

   public PlayPauseClickListener(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      // A tap during playback does nothing. Otherwise the paused view goes and the video starts.
      if(!UnityAdsVideoPlayView.getVideoView(this.view).isPlaying()) {
         UnityAdsVideoPlayView.hideVideoPausedView(this.view);
         UnityAdsVideoPlayView.startVideo(this.view);
      }

   }
}
