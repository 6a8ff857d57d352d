package app.game;

/**
 * Listener for the end-of-round popup. The four flags are fixed when it is built and passed on
 * unchanged to every transition or listener it starts.
 */
final class GameOverActions implements PopupDialog.PopupListener {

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
   public final void onContinue() {
      // When restarting, clear finished and kill all running tweens before startRound, so tweens
      // from the last round stop moving actors in the new one.
      if (this.restartGame) {
         this.screen.finished = false;
         PlayScreen2.getGame(this.screen).animations.tweenManager.killAll();
         PlayScreen2.getTable(this.screen).startRound(PlayScreen2.getGame(this.screen));
      } else {
         PlayScreen2.getTable(this.screen).setPaused(false);
      }
   }

   @Override
   public final void onNextHand() {

      if (this.fromMenu) {
         PlayScreen2.startTransitionFor(this.screen, this.restartGame, this.showAd, this.fromMenu, this.fromWifi);
      } else {
         // The table stays paused while the bet popup is open. ConfirmResultListener.onCancel
         // unpauses it when no restart is pending.
         PlayScreen2.getTable(this.screen).setPaused(true);
         (new Popup(PlayScreen2.getGame(this.screen), PlayScreen2.getBet(this.screen) + "", new ConfirmResultListener(this, this.restartGame, this.showAd, this.fromMenu, this.fromWifi), true)).show(PlayScreen2.getGame(this.screen).stage);
      }
   }

   @Override
   public final void onViewResult() {
   }

   @Override
   public final void onRetry() {
      if (fromMenu){
         PlayScreen2.getGame(this.screen).setScreen(new LobbyScreen(PlayScreen2.getGame(this.screen)));

      }else {
         PlayScreen2.startRetryFor(this.screen, this.restartGame, this.showAd,this.fromMenu, this.fromWifi);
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
      TweenSource table = PlayScreen2.getTable(this.screen);
      // A bottom side in state 4 gets the busted popup. Any other state gets the result dialog.
      if (table.sides.get(ButtonBinder.Side.BOTTOM).state == 4) {
         PlayScreen2 playScreen = table.screen;
         boolean restart = table.restart;
         (new BustedPopup(playScreen.game, new ConfirmCallback(playScreen, restart))).show(playScreen.game.stage);
      } else {
         PlayScreen2 playScreen = table.screen;
         boolean restart = table.restart;
         // Any earlier pending dialog is cancelled first, so pendingAction only ever tracks the
         // newest result dialog.
         if (playScreen.pendingAction != null) {
            playScreen.pendingAction.cancel();
         }

         playScreen.pendingAction = (new ResultDialog(new ScreenTransitionCallback(playScreen, restart), playScreen.game, playScreen.table.sides.values(), playScreen.table.minBet, playScreen.table.maxBet)).show(playScreen.game.stage);
      }
   }
}
