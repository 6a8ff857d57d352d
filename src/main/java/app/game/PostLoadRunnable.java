/*
 * Runnable that hides the game's connecting dialog and then shows a new popup dialog on the game's
 * stage.
 */
package app.game;

final class PostLoadRunnable implements Runnable {
   private ServerEventListener owner;


   PostLoadRunnable(ServerEventListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.screen.game.roomState.hide();
      (new PopupDialog(this.owner.screen.game, true)).show(this.owner.screen.game.stage);
   }
}
