package app.game;

import android.content.Context;
import android.widget.VideoView;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VisibilityAwareVideoView extends VideoView {
   private UnityAdsVideoPlayView view;

   public VisibilityAwareVideoView(UnityAdsVideoPlayView playView, Context context) {
      super(context);
      this.view = playView;
   }

   @Override
   public final void onWindowVisibilityChanged(int visibility) {
      // Only visibility 0 (View.VISIBLE) reaches the VideoView handling. Any other value skips
      // super and reports onVideoHidden unless the video has completed.
      if(visibility == 0) {
         super.onWindowVisibilityChanged(visibility);
      } else {
         if(!UnityAdsVideoPlayView.isVideoCompleted(this.view)) {
            UnityAdsVideoPlayView.getListener(this.view).onVideoHidden();
         }
      }
   }
}
