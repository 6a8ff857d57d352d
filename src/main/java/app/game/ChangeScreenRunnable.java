/*
 * Deferred task that, when run, asks the play screen's game state to change to the name given at
 * construction.
 */
package app.game;

public final class ChangeScreenRunnable implements Runnable {
   private PlayScreen3 flow;
   private final String targetName;

   public ChangeScreenRunnable(PlayScreen3 flow, String targetName) {
      this.flow = flow;
      this.targetName = targetName;
   }

   @Override
   public final void run() {
      this.flow.gameState.changeTo(this.targetName);
   }
}
