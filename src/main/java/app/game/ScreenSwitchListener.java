package app.game;

/**
 * New game resets the state and returns to the lobby. Quit opens the confirm dialog with the
 * stored flags. Statistics does nothing.
 */
public final class ScreenSwitchListener implements BustedPopup.BustedCallbacks {
   private PlayScreen3 flow;
   private final boolean primaryFlag;
   private final boolean secondaryFlag;

   public ScreenSwitchListener(PlayScreen3 flow, boolean primaryFlag, boolean secondaryFlag) {
      this.flow = flow;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
   }

   @Override
   public final void onNewGame() {
      this.flow.gameState.reset();
      this.flow.game.setScreen(new LobbyScreen(this.flow.game));
   }

   @Override
   public final void onQuit() {
      this.flow.showConfirmDialog(this.primaryFlag, false, this.secondaryFlag);
   }

   @Override
   public final void onStatistics() {
   }
}
