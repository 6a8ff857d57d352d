/*
 * Starts the ad's video view and keeps the screen awake until VideoPauseRunnable clears that flag.
 */
package app.game;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoStartRunnable2 implements Runnable {
   private UnityAdsVideoPlayView view;

   public VideoStartRunnable2(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      UnityAdsVideoPlayView.getVideoView(this.view).start();
      this.view.setKeepScreenOn(true);
   }
}
