package app.game;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;
import com.unity3d.ads.android.view.UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState;

public final class MuteClickListener implements View.OnClickListener {
   private UnityAdsVideoPlayView view;

   public MuteClickListener(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      // A tap does nothing unless both ˈ and ˉ are true.
      if(UnityAdsVideoPlayView.ˈ(this.view)) {
         if(UnityAdsVideoPlayView.ˉ(this.view)) {
            // When ʼ is true, false is passed to ˊ, the button shows UnMuted, and the ˍ volume is
            // restored on both channels.
            if(UnityAdsVideoPlayView.ʼ(this.view)) {
               UnityAdsVideoPlayView.ˊ(this.view, false);
               UnityAdsVideoPlayView.ˌ(this.view).setState(UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState.UnMuted);
               UnityAdsVideoPlayView.ͺ(this.view).setVolume(UnityAdsVideoPlayView.ˍ(this.view), UnityAdsVideoPlayView.ˍ(this.view));
            } else {
               // Otherwise the button shows Muted, ʽ runs, and the volume goes to 0 on both
               // channels.
               UnityAdsVideoPlayView.ˊ(this.view, true);
               UnityAdsVideoPlayView.ˌ(this.view).setState(UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState.Muted);
               UnityAdsVideoPlayView.ʽ(this.view);
               UnityAdsVideoPlayView.ͺ(this.view).setVolume(0.0F, 0.0F);
            }

         }
      }
   }
}
