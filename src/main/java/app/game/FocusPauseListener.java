package app.game;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class FocusPauseListener implements View.OnFocusChangeListener {
   private UnityAdsVideoPlayView view;

   public FocusPauseListener(UnityAdsVideoPlayView view) {
      this.view = view;
   }

   @Override
   public final void onFocusChange(View focusedView, boolean hasFocus) {
      // Losing focus pauses the video; regaining focus does not resume it.
      if(!hasFocus) {
         this.view.pauseVideo();
      }
   }
}
