/*
 * Click handler for a popup's confirm button: plays the click sound when sound is enabled,
 * notifies the callback through onShow, then dismisses the dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmCloseListener extends ClickListener {
   private PopupDialog dialog;
   private final LeaveTableCallback callback;
   private final GameContext game;

   ConfirmCloseListener(PopupDialog dialog, GameContext game, LeaveTableCallback callback) {
      this.dialog = dialog;
      this.game = game;
      this.callback = callback;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Sound counts as on when the preference is absent, and the shared SoundManager is created
      // on first use.
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // The callback is optional; with null, only the dismissal happens.
      if(this.callback != null) {
         this.callback.onShow();
      }

      this.dialog.dismiss();
      event.handle();
   }
}
