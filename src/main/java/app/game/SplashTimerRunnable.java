/*
 * Switches to a fresh HomeScreen after clearing room state, but waits first if less than one
 * second has passed since the screen's start time.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;

final class SplashTimerRunnable implements Runnable {
   final HomeScreen screen;

   SplashTimerRunnable(HomeScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      if(System.currentTimeMillis() - this.screen.startTime < 1000L) {
         TweenEventCallback callback = new TweenEventCallback(this);
         // The wait is a fixed second, not the remainder, so a run at 300 ms switches near 1300
         // ms. The callback fires only as the tween manager is updated.
         Timeline.createParallel().delay(1.0F).setCallback(callback).start(this.screen.game.animationManager.tweenManager);
      } else {
         this.screen.game.roomState.clear();
         this.screen.game.setScreen(new HomeScreen(this.screen.game));
      }

   }
}
