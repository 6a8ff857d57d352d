/*
 * A tween callback that ignores the event type and source and hands control back to
 * HomeScreen.enterLobby for the screen it was built with.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Fires when the minimum connecting time is over and tries the lobby switch again.
 */
final class LobbyDelayCallback implements TweenCallback {
   private HomeScreen screen;

   LobbyDelayCallback(HomeScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onEvent(int type, BaseTween<?> source) {
      HomeScreen.enterLobby(this.screen);
   }
}
