/*
 * Handles the lobby's play button. It plays the click sound if sound is on, resets the bet range,
 * makes handsTable the active group and shows its city panel.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LobbyPlayClickListener extends ClickListener
{
   private LobbyScreen screen;

   LobbyPlayClickListener(LobbyScreen screen)
   {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y)
   {
      // Sound plays unless the preference is stored as false, since a missing key counts as on.
      // The shared SoundManager is created on first use.
      if(LobbyScreen.getGame(this.screen).preferences.getBoolean(GameConstants.soundKey, true))
      {
         if(SoundManager.instance == null)
            SoundManager.instance = new SoundManager();

         SoundManager.instance.playButtonClick();
      }

      // Resets the range bounds to 10 and 100 and returns to the default group before its city
      // panel is shown.
      this.screen.minBet = 10;
      // For example, a range left at 50 to 500 by another group goes back to 10 to 100.
      this.screen.maxBet = 100;
      this.screen.activeGroup = this.screen.handsTable;
      this.screen.showCityPanel(this.screen.handsTable);
      // The click is marked handled only after the panel has been shown.
      event.handle();
   }
}
