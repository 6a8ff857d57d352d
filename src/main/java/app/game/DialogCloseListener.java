/*
 * Plays the button click when the sound preference is on (an unset preference counts as on), then
 * calls the listener's onClose before hide(), so the listener runs while the sheet is still shown;
 * the event is consumed last.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Close cross of the score sheet: tells the listener, then closes the sheet.
 */
final class DialogCloseListener extends ClickListener {
   private ResultDialog2 dialog;
   private final GameContext game;
   private final ResultDialog2.ResultListener listener;

   DialogCloseListener(ResultDialog2 dialog, GameContext game, ResultDialog2.ResultListener listener) {
      this.dialog = dialog;
      this.game = game;
      this.listener = listener;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // The listener is optional; with null the sheet just closes.
      if(this.listener != null) {
         this.listener.onClose();
      }

      this.dialog.hide();
      event.handle();
   }
}
