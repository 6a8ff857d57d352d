/*
 * Closes the popup dialog on click and marks the event handled. If the sound preference is on,
 * which it is when unset, it plays a button click, creating the shared SoundManager on first use.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackClickListener extends ClickListener {
   private PopupDialog dialog;
   private final GameContext game;

   BackClickListener(PopupDialog dialog, GameContext game) {
      this.dialog = dialog;
      this.game = game;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      this.dialog.hide();
      event.handle();
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

   }
}
