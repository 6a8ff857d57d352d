package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Back arrow of the free-chips screen: closes it.
 */
final class BackListener extends ClickListener {
   private InviteScreen screen;
   private GameContext game;

   BackListener(InviteScreen screen, GameContext game) {
      this.screen = screen;
      this.game = game;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      this.screen.hide();
      event.handle();
   }
}
