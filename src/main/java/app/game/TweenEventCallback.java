/*
 * Timeline callback that ignores the event type and source and performs the splash switch: clears
 * room state, then sets a new HomeScreen built from the same game.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenEventCallback implements TweenCallback {
   private SplashTimerRunnable parent;

   TweenEventCallback(SplashTimerRunnable parent) {
      this.parent = parent;
   }

   @Override
   public final void onEvent(int type, BaseTween<?> source) {
      this.parent.screen.game.roomState.clear();
      this.parent.screen.game.setScreen(new HomeScreen(this.parent.screen.game));
   }
}
