/*
 * Busted-popup callbacks for the play screen: new game resets the game state and opens a fresh
 * lobby, quit shows the confirm dialog with the stored flags, and statistics does nothing.
 */
package app.game;

public final class ScreenSwitchListener implements BustedPopup.BustedCallbacks {
   private PlayScreen3 flow;
   private final boolean animate;
   private final boolean lose;

   public ScreenSwitchListener(PlayScreen3 flow, boolean animate, boolean lose) {
      this.flow = flow;
      this.animate = animate;
      this.lose = lose;
   }

   @Override
   public final void onNewGame() {
      this.flow.gameState.reset();
      this.flow.game.setScreen(new LobbyScreen(this.flow.game));
   }

   @Override
   public final void onQuit() {
      this.flow.showConfirmDialog(this.animate, false, this.lose);
   }

   @Override
   public final void onStatistics() {
   }
}
