/*
 * On a click, plays the button sound when enabled, then sets minBet to -1 and maxBet to 33, and
 * shows chipsTable as the active group.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ModeThirtyThreeClickListener extends ClickListener {
   private LobbyScreen screen;

   ModeThirtyThreeClickListener(LobbyScreen screen) {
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

      // activeGroup is assigned before showGroup, so it already names chipsTable during that call.
      this.screen.minBet = -1;
      this.screen.maxBet = 33;
      this.screen.activeGroup = this.screen.chipsTable;
      this.screen.showGroup(this.screen.chipsTable);
      event.handle();
   }
}
