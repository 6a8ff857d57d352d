/*
 * Dialog button listener that plays the click sound. When a first-play callback is present, it
 * clears the matching first-play preference and starts a game, and in every case it then hides the
 * dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NavigateClickListener extends ClickListener {
   private PopupDialog screen;
   private final GameContext game;
   private final FirstPlayCallback target;


   NavigateClickListener(PopupDialog screen, GameContext game, FirstPlayCallback target) {
      this.screen = screen;
      this.game = game;
      this.target = target;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      if(this.target != null) {
         FirstPlayCallback callback = this.target;
         String key;
         // Which flag is cleared depends on the lobby. A round count of exactly 10 picks
         // firstPlayedKey; otherwise positive points pick firstPointsPlayedKey, and anything else
         // picks firstHandPlayedKey. For example, 5 rounds and 100 points give
         // firstPointsPlayedKey.
         if(LobbyScreen.getRoundCount(callback.owner.screen) == 10) {
            key = GameConstants.firstPlayedKey;
         } else if(LobbyScreen.getPoints(callback.owner.screen) > 0) {
            key = GameConstants.firstPointsPlayedKey;
         } else {
            key = GameConstants.firstHandPlayedKey;
         }

         LobbyScreen.getGame(callback.owner.screen).preferences.putBoolean(key, false);
         // The new game takes the callback's buy-in and its city, looked up by index in
         // City.values(), together with the lobby's round count and points.
         LobbyScreen.getGame(callback.owner.screen).setScreen(new PlayScreen2(LobbyScreen.getGame(callback.owner.screen), callback.buyIn, LobbyScreen.City.values()[callback.cityIndex], false, LobbyScreen.getRoundCount(callback.owner.screen), LobbyScreen.getPoints(callback.owner.screen)));
      }

      this.screen.hide();
      event.handle();
   }
}
