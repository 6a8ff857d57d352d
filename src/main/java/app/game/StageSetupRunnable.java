/*
 * A Runnable that, when run, appends the given stage to the game's InputMultiplexer.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Puts a screen's stage into the game's input multiplexer, after the shared popup stage, so popups
 * take touches first. DisposeScreenRunnable, ScreenCleanupRunnable and StageDisposer undo it.
 */
final class StageSetupRunnable implements Runnable {
   private GameContext game;
   private Stage stage;

   StageSetupRunnable(GameContext game, Stage stage) {
      this.game = game;
      this.stage = stage;
   }

   @Override
   public final void run() {
      // InputMultiplexer offers events to processors in the order they were added, and an appended
      // stage comes last in that order.
      this.game.inputMultiplexer.addProcessor(this.stage);
   }
}
