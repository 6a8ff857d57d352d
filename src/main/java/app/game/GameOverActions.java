package app.game;

/**
 * Handles the choices from the end-of-round result dialog for a PlayScreen2, using the restart,
 * menu, ad and Wi-Fi flags fixed at creation. Pausing, restarting and quitting all reach the table
 * and game through PlayScreen2's static accessors.
 */
final class GameOverActions implements ResultDialog2.ResultListener {

   final PlayScreen2 screen;
   private final boolean restartGame;
   private final boolean fromMenu;
   private final boolean showAd;
   private final boolean fromWifi;

   GameOverActions(PlayScreen2 screen, boolean restartGame, boolean fromMenu, boolean showAd, boolean fromWifi) {
      this.screen = screen;
      this.restartGame = restartGame;
      this.fromMenu = fromMenu;
      this.showAd = showAd;
      this.fromWifi = fromWifi;
   }

   @Override
   public final void onClose() {
      // When restarting, clear heartsBroken and kill all running tweens before startRound, so tweens
      // from the last round stop moving actors in the new one.
      if (this.restartGame) {
         PlayScreen2.getTable(this.screen).heartsBroken = false;
         PlayScreen2.getGame(this.screen).animationManager.tweenManager.killAll();
         PlayScreen2.getTable(this.screen).startRound(PlayScreen2.getGame(this.screen));
      } else {
         PlayScreen2.getTable(this.screen).setPaused(false);
      }
   }

   @Override
   public final void onNextHand() {

      if (this.fromMenu) {
         // From the menu the transition starts directly; otherwise the table pauses and a bet
         // confirmation dialog opens, whose ConfirmResultListener unpauses or continues on the
         // player's answer.
         PlayScreen2.startTransitionFor(this.screen, this.restartGame, this.showAd, this.fromMenu, this.fromWifi);
      } else {
         PlayScreen2.getTable(this.screen).setPaused(true);
         (new PopupDialog(PlayScreen2.getGame(this.screen), PlayScreen2.getBet(this.screen) + "", new ConfirmResultListener(this, this.restartGame, this.showAd, this.fromMenu, this.fromWifi), true)).show(PlayScreen2.getGame(this.screen).stage);
      }
   }

   @Override
   public final void onViewResult() {
   }

   @Override
   public final void onRetry() {
      if (fromMenu){
         // From the menu, retry goes back to a new lobby screen; otherwise the next game starts
         // with the same flags.
         PlayScreen2.getGame(this.screen).setScreen(new LobbyScreen(PlayScreen2.getGame(this.screen)));

      }else {
         PlayScreen2.startNextGame(this.screen, this.restartGame, this.showAd,this.fromMenu, this.fromWifi);
      }
   }

   @Override
   public final void onNewGame() {
   }

   @Override
   public final void onCountdownEnd() {
   }

   @Override
   public final void onQuit() {
      Table table = PlayScreen2.getTable(this.screen);
      // A bottom seat in 4th place gets the busted popup. Any other state gets the result dialog.
      if (table.seats.get(ButtonBinder.Side.BOTTOM).seatIndex == 4) {
         PlayScreen2 playScreen = table.screen;
         // shotMoon is passed on as the restart flag for whichever popup follows.
         boolean restart = table.shotMoon;
         (new BustedPopup(playScreen.game, new BustedActions(playScreen, restart))).show(playScreen.game.stage);
      } else {
         PlayScreen2 playScreen = table.screen;
         boolean restart = table.shotMoon;
         // Any pending dialog is cancelled before the new one is stored, so at most one dialog
         // stays pending on the screen.
         if (playScreen.pendingAction != null) {
            playScreen.pendingAction.cancel();
         }

         // The result dialog gets every seat plus the table's hand and point limits; show returns
         // the dialog, which is kept as pendingAction.
         playScreen.pendingAction = (new ResultDialog(new ScreenTransitionCallback(playScreen, restart), playScreen.game, playScreen.table.seats.values(), playScreen.table.maxHands, playScreen.table.maxPoints)).show(playScreen.game.stage);
      }
   }
}
