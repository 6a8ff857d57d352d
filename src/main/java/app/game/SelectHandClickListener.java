/*
 * Lobby click handler that plays the button click when sound is on, makes handsTable the active
 * group and shows it through LobbyScreen.showPanel.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SelectHandClickListener extends ClickListener
{
   private LobbyScreen screen;

   SelectHandClickListener(LobbyScreen screen)
   {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y)
   {
      // Click sound plays unless the sound preference is stored as false, since a missing key
      // counts as enabled.
      if(LobbyScreen.getGame(this.screen).preferences.getBoolean(GameConstants.soundKey, true))
      {
         // The shared SoundManager is created here on first use if nothing earlier made it.
         if(SoundManager.instance == null)
            SoundManager.instance = new SoundManager();

         SoundManager.instance.playButtonClick();
      }

      // Unlike LobbyPlayClickListener, leaves the range bounds untouched and only returns to the
      // default group.
      this.screen.activeGroup = this.screen.handsTable;
      LobbyScreen.showPanel(this.screen, this.screen.handsTable);
      // Marks the click handled so it goes no further up the actor tree.
      event.handle();
   }
}
