/*
 * Lobby teardown: clears queueEnabled, removes the stage from the input multiplexer, then disposes
 * the stage, so no input reaches it after disposal.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Stage;

final class ScreenCleanupRunnable implements Runnable {
   private LobbyScreen screen;

   ScreenCleanupRunnable(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      LobbyScreen.getGame(this.screen).queueEnabled = false;
      GameContext game = LobbyScreen.getGame(this.screen);
      Stage stage = this.screen.stage;
      game.inputMultiplexer.removeProcessor(stage);
      this.screen.stage.dispose();
   }
}
