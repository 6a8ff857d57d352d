/*
 * Routes a tap on the skip control to the ad view's listener as onVideoSkip, whichever view was
 * clicked, without checking the playback state first.
 */
package app.game;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoSkipClickListener implements View.OnClickListener {
   private UnityAdsVideoPlayView view;

   public VideoSkipClickListener(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      // Forwards a skip tap to the view's listener.
      UnityAdsVideoPlayView.getListener(this.view).onVideoSkip();
   }
}
