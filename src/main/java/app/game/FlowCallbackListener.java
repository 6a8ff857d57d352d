/*
 * Result-dialog listener for the play screen that maps dialog buttons to game actions. New game
 * pauses the game state, quit resumes it, retry opens the exit dialog and view result may open the
 * lobby, while close, countdown end and next hand do nothing.
 */
package app.game;

final class FlowCallbackListener implements ResultDialog2.ResultListener {
   private PlayScreen3 flow;

   FlowCallbackListener(PlayScreen3 flow) {
      this.flow = flow;
   }

   @Override
   public final void onClose() {
   }

   @Override
   public final void onCountdownEnd() {
   }

   @Override
   public final void onNewGame() {
      this.flow.gameState.pause();
   }

   @Override
   public final void onNextHand() {
   }

   @Override
   public final void onQuit() {
      this.flow.gameState.resume();
   }

   @Override
   public final void onRetry() {
      this.flow.showExitDialog();
   }

   @Override
   public final void onViewResult() {
      // The lobby opens only when the game is over. Otherwise the event is dropped.
      if(this.flow.gameState.gameOver) {
         this.flow.game.setScreen(new LobbyScreen(this.flow.game));
      }

   }
}
