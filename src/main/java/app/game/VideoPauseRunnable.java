package app.game;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoPauseRunnable implements Runnable {
   private UnityAdsVideoPlayView view;

   public VideoPauseRunnable(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      // Pauses, lets the screen sleep again (undoing VideoStartRunnable2) and shows the paused view.
      UnityAdsVideoPlayView.getVideoView(this.view).pause();
      this.view.setKeepScreenOn(false);
      UnityAdsVideoPlayView.createAndAddPausedView(this.view);
   }
}
