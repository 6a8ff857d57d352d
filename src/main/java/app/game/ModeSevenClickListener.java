/*
 * On a click, plays the button sound when enabled, then sets minBet to 7 and maxBet to -1, and
 * shows pointsTable as the active group.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ModeSevenClickListener extends ClickListener {
   private LobbyScreen screen;

   ModeSevenClickListener(LobbyScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(LobbyScreen.getGame(this.screen).preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // This is the only mode listener here that sets a minBet and picks pointsTable; the 33, 55
      // and 77 modes use chipsTable.
      this.screen.minBet = 7;
      this.screen.maxBet = -1;
      this.screen.activeGroup = this.screen.pointsTable;
      this.screen.showGroup(this.screen.pointsTable);
      event.handle();
   }
}
