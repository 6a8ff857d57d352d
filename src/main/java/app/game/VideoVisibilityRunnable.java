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
      // Visibility is set only when ˑ is non-null; the steps below run either way.
      if(UnityAdsVideoPlayView.ˑ(this.view) != null) {
         UnityAdsVideoPlayView.ˑ(this.view).setVisibility(this.visibility);
      }

      // 0 is View.VISIBLE. Showing always ends in ᐨ, with ᐧ first when ـ is null.
      if(this.visibility == 0) {
         if(UnityAdsVideoPlayView.ـ(this.view) == null) {
            UnityAdsVideoPlayView.ᐧ(this.view);
         }

         UnityAdsVideoPlayView.ᐨ(this.view);
      } else {
         // When hidden, resume with restart calls the same ᐨ; resume alone calls ﹳ; otherwise ﾞ
         // runs.
         if(this.resume) {
            if(this.restart) {
               UnityAdsVideoPlayView.ᐨ(this.view);
            } else {
               UnityAdsVideoPlayView.ﹳ(this.view);
            }
         } else {
            UnityAdsVideoPlayView.ﾞ(this.view);
         }

      }
   }
}
