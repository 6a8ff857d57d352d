/*
 * Lobby prompt callback: both answers take the game, hand count and points from the owner's lobby
 * screen and open a PlayScreen2; they differ only in where the bet and city come from and in what
 * happens to the save.
 */
package app.game;

/**
 * Choice between the saved offline game and the city just tapped. onShow resumes the saved game
 * (its city and bet come from the save preferences, and the save flag stays set so the table
 * restores it); perform drops the save and enters the tapped city.
 */
final class TableEntryCallback implements Action, VisibilityListener {
   private TableSelectListener owner;
   private final long buyIn;
   private final int cityIndex;

   TableEntryCallback(TableSelectListener owner, long buyIn, int cityIndex) {
      this.owner = owner;
      this.buyIn = buyIn;
      this.cityIndex = cityIndex;
   }

   @Override
   public final void onShow() {
      LobbyScreen screen = this.owner.screen;
      GameContext game = LobbyScreen.getGame(screen);
      // The saved bet is stored as text; with no saved value the tapped table's buy-in is used,
      // and text that is not a whole number makes parseLong throw.
      long bet = Long.parseLong(game.preferences.getString(GameConstants.saveBetAmountKey, String.valueOf(this.buyIn)));
      int city = game.preferences.getInteger(GameConstants.saveCityKey, this.cityIndex);
      // The saved game's bet was paid when it began, so the fee the new table takes is given back.
      game.profile.setChips(game.profile.chips + bet);
      game.setScreen(new PlayScreen2(game, bet, LobbyScreen.City.values()[city], false, LobbyScreen.getHands(screen), LobbyScreen.getPoints(screen)));
   }

   @Override
   public final void onHide() {
   }

   @Override
   public final void perform() {
      LobbyScreen screen = this.owner.screen;
      GameContext game = LobbyScreen.getGame(screen);
      // The save is dropped before the chip check, so it is gone even when the player then cannot
      // afford the table.
      game.preferences.putBoolean(GameConstants.dataSaveKey, false);
      if (this.buyIn <= game.profile.chips) {
         game.setScreen(new PlayScreen2(game, this.buyIn, LobbyScreen.City.values()[this.cityIndex], false, LobbyScreen.getHands(screen), LobbyScreen.getPoints(screen)));
      } else {
         new NotEnoughChipsDialog(game, null, "Unfortunately you don't have enough \n chips to play on this table").show(game.stage);
      }
   }
}
