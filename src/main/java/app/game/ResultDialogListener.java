/*
 * Routes the result dialog's callbacks into PlayScreen3. onNextHand continues at the table through
 * gameState, onRetry leaves the table and switches to a fresh LobbyScreen, and onCountdownEnd
 * opens the confirm dialog with all three flags false. The other callbacks have empty bodies.
 */
package app.game;

/**
 * Buttons of the online result table: New Game deals the next game at the same table, Quit leaves
 * the table for the lobby, Statistics shows the score sheet.
 */
final class ResultDialogListener implements ResultDialog2.ResultListener {
   private PlayScreen3 control;
   private final boolean roundFinished;
   private final boolean gameOver;

   ResultDialogListener(PlayScreen3 control, boolean roundFinished, boolean gameOver) {
      this.control = control;
      this.roundFinished = roundFinished;
      this.gameOver = gameOver;
   }

   @Override
   public final void onNextHand() {
      this.control.gameState.playNextRound();
   }

   @Override
   public final void onRetry() {
      // The table is left before the screen changes, so the lobby opens with the player no longer
      // seated.
      this.control.gameState.leaveTable();
      this.control.game.setScreen(new LobbyScreen(this.control.game));
   }

   @Override
   public final void onCountdownEnd() {
      this.control.showConfirmDialog(false, false, false);
   }

   @Override
   public final void onNewGame() {
   }

   @Override
   public final void onQuit() {
   }

   @Override
   public final void onViewResult() {
   }

   @Override
   public final void onClose() {
   }
}
