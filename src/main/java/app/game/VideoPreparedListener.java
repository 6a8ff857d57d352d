package app.game;

import android.media.MediaPlayer;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
   private UnityAdsVideoPlayView view;

   public VideoPreparedListener(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      UnityAdsDeviceLog.entered();
      // The prepared player is stored first. When muted, the volume is stored and the player drops
      // to 0 on both channels, as MuteClickListener mutes. The playhead is marked prepared last.
      UnityAdsVideoPlayView.setMediaPlayer(this.view, player);
      if(UnityAdsVideoPlayView.isMuted(this.view)) {
         UnityAdsVideoPlayView.storeVolume(this.view);
         UnityAdsVideoPlayView.getMediaPlayer(this.view).setVolume(0.0F, 0.0F);
      }

      UnityAdsVideoPlayView.markPlayheadPrepared(this.view);
   }
}
