package app.game;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoVisibilityRunnable implements Runnable {
   private UnityAdsVideoPlayView view;
   private int visibility;
   private boolean resume;
   private boolean restart;

   public VideoVisibilityRunnable(UnityAdsVideoPlayView view, int visibility, boolean resume, boolean restart) {
      this.view = view;
      this.visibility = visibility;
      this.resume = resume;
      this.restart = restart;
   }

   @Override
   public final void run() {
      // Visibility is set only when the buffering text exists; the steps below run either way.
      if(UnityAdsVideoPlayView.getBufferingText(this.view) != null) {
         UnityAdsVideoPlayView.getBufferingText(this.view).setVisibility(this.visibility);
      }

      // 0 is View.VISIBLE. Showing enables skipping, creating the skip text first when missing.
      if(this.visibility == 0) {
         if(UnityAdsVideoPlayView.getSkipText(this.view) == null) {
            UnityAdsVideoPlayView.createAndAddSkipText(this.view);
         }

         UnityAdsVideoPlayView.enableSkippingFromSkipText(this.view);
      } else {
         // When hidden, resume with restart also enables skipping, resume alone disables it, and
         // otherwise the skip text is hidden.
         if(this.resume) {
            if(this.restart) {
               UnityAdsVideoPlayView.enableSkippingFromSkipText(this.view);
            } else {
               UnityAdsVideoPlayView.disableSkippingFromSkipText(this.view);
            }
         } else {
            UnityAdsVideoPlayView.hideSkipText(this.view);
         }

      }
   }
}
