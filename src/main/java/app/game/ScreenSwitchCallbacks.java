package app.game;

/**
 * Only two results act. Countdown end opens the confirm dialog with a false middle argument, and
 * retry resets the state and returns to the lobby.
 */
public final class ScreenSwitchCallbacks implements ResultDialog2.ResultListener {
   private PlayScreen3 flow;
   private final boolean primaryFlag;
   private final boolean secondaryFlag;

   public ScreenSwitchCallbacks(PlayScreen3 flow, boolean primaryFlag, boolean secondaryFlag) {
      this.flow = flow;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
   }

   @Override
   public final void onClose() {
   }

   @Override
   public final void onCountdownEnd() {
      this.flow.showConfirmDialog(this.primaryFlag, false, this.secondaryFlag);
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
      // The state is reset before the lobby screen is built.
      this.flow.gameState.reset();
      this.flow.game.setScreen(new LobbyScreen(this.flow.game));
   }

   @Override
   public final void onViewResult() {
   }
}
