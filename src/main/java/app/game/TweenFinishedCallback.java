/*
 * When the splash tween event fires, clears the game's room state and then switches to a new
 * HomeScreen.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenFinishedCallback implements TweenCallback {
   private SplashTransition owner;
   private final GameContext game;

   TweenFinishedCallback(SplashTransition owner, GameContext game) {
      this.owner = owner;
      this.game = game;
   }

   @Override
   public final void onEvent(int type, BaseTween<?> source) {
      // Clearing comes first, so the HomeScreen constructor already sees an empty roomState.
      this.game.roomState.clear();
      this.game.setScreen(new HomeScreen(this.game));
   }
}
