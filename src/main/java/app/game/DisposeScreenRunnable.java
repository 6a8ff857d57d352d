/*
 * Tears down the home screen's stage, first removing it from the game's input multiplexer so no
 * further input is routed to the disposed stage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Stage;

final class DisposeScreenRunnable implements Runnable {
   private HomeScreen screen;

   DisposeScreenRunnable(HomeScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      GameContext game = this.screen.game;
      Stage stage = this.screen.stage;
      game.inputMultiplexer.removeProcessor(stage);
      this.screen.stage.dispose();
   }
}
