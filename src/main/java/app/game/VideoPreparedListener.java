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
      // The prepared player goes to ˊ first. When ʼ is true, ʽ runs and the ͺ volume drops to 0 on
      // both channels. This is the same branch MuteClickListener uses to mute. ι always runs last.
      UnityAdsVideoPlayView.ˊ(this.view, player);
      if(UnityAdsVideoPlayView.ʼ(this.view)) {
         UnityAdsVideoPlayView.ʽ(this.view);
         UnityAdsVideoPlayView.ͺ(this.view).setVolume(0.0F, 0.0F);
      }

      UnityAdsVideoPlayView.ι(this.view);
   }
}
