/*
 * Click listener on the exit dialog's YES button.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * YES of the exit confirmation: closes it and quits the game.
 */
final class YesExitListener extends ClickListener {
   private PopupDialog dialog;
   private GameContext game;

   YesExitListener(PopupDialog dialog, GameContext game) {
      this.dialog = dialog;
      this.game = game;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Sound counts as on when the setting was never saved.
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         // The sound manager is made on first use and kept as the shared instance.
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      this.dialog.hide();
      Gdx.app.exit();
      // Marks the event handled so it goes no further in the stage.
      event.handle();
   }
}
