/*
 * Result-dialog listener for the play screen with only two active events. Countdown end shows the
 * confirm dialog with the stored animate and lose flags and false between them. Retry resets the
 * game state before opening a new lobby screen, and every other event is ignored.
 */
package app.game;

public final class ScreenSwitchCallbacks implements ResultDialog2.ResultListener {
   private PlayScreen3 flow;
   private final boolean animate;
   private final boolean lose;

   public ScreenSwitchCallbacks(PlayScreen3 flow, boolean animate, boolean lose) {
      this.flow = flow;
      this.animate = animate;
      this.lose = lose;
   }

   @Override
   public final void onClose() {
   }

   @Override
   public final void onCountdownEnd() {
      this.flow.showConfirmDialog(this.animate, false, this.lose);
   }

   @Override
   public final void onNewGame() {
   }

   @Override
   public final void onNextHand() {
   }

   @Override
   public final void onQuit() {
   }

   @Override
   public final void onRetry() {
      this.flow.gameState.reset();
      this.flow.game.setScreen(new LobbyScreen(this.flow.game));
   }

   @Override
   public final void onViewResult() {
   }
}
