package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * NO of the exit confirmation: closes it.
 */
final class NoExitListener extends ClickListener {
   private PopupDialog dialog;
   private GameContext game;

   NoExitListener(PopupDialog dialog, GameContext game) {
      this.dialog = dialog;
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

      this.dialog.hide();
      event.handle();
   }
}
