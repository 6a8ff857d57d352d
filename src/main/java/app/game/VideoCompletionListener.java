package app.game;

import android.media.MediaPlayer;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
   private UnityAdsVideoPlayView view;

   public VideoCompletionListener(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      // The view is marked completed before the completion is forwarded to its listener with the
      // same player.
      UnityAdsVideoPlayView.markVideoCompleted(this.view);
      UnityAdsVideoPlayView.getListener(this.view).onCompletion(player);
   }
}
