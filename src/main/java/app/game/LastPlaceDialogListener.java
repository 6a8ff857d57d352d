/*
 * Reacts to the three busted-popup buttons on the online play screen, working through the
 * PlayScreen3's game state and game context.
 */
package app.game;

/**
 * Buttons of the online busted popup, as BustedActions offline: Quit leaves the table with the
 * lost-chips notice, New Game deals the next game, Statistics shows the score sheet.
 */
final class LastPlaceDialogListener implements BustedPopup.BustedCallbacks {
   private PlayScreen3 control;
   private final boolean roundFinished;
   private final boolean gameOver;

   LastPlaceDialogListener(PlayScreen3 control, boolean roundFinished, boolean gameOver) {
      this.control = control;
      this.roundFinished = roundFinished;
      this.gameOver = gameOver;
   }

   @Override
   public final void onNewGame() {
      // New Game leaves the table first, then queues a lost-chips dialog showing the buy-in as
      // text, then switches to a new lobby screen.
      this.control.gameState.leaveTable();
      this.control.game.enqueuePopup(new LostDialog(this.control.game, String.valueOf(this.control.buyIn), "LOST   CHIPS"));
      this.control.game.setScreen(new LobbyScreen(this.control.game));
   }

   @Override
   public final void onStatistics() {
      // Statistics starts the next round through the game state.
      this.control.gameState.playNextRound();
   }

   @Override
   public final void onQuit() {
      // Quit opens the play screen's confirm dialog with all three flags false.
      this.control.showConfirmDialog(false, false, false);
   }
}
