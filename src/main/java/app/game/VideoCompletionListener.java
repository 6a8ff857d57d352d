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
      // ʻ runs on the view before the completion is forwarded to the ᐝ listener with the same
      // player.
      UnityAdsVideoPlayView.ʻ(this.view);
      UnityAdsVideoPlayView.ᐝ(this.view).onCompletion(player);
   }
}
