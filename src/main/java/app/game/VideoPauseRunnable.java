package app.game;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoPauseRunnable implements Runnable {
   private UnityAdsVideoPlayView view;

   public VideoPauseRunnable(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      // Pauses playback and lets the screen sleep again, undoing VideoStartRunnable2. ˎ runs last.
      UnityAdsVideoPlayView.ˋ(this.view).pause();
      this.view.setKeepScreenOn(false);
      UnityAdsVideoPlayView.ˎ(this.view);
   }
}
