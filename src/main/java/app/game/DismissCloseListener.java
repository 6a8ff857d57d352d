/*
 * Click handler for a popup's dismiss button: plays the click sound when enabled, calls the
 * callback's onHide, then dismisses the dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissCloseListener extends ClickListener {
   private PopupDialog dialog;
   private final LeaveTableCallback callback;
   private final GameContext game;

   DismissCloseListener(PopupDialog dialog, GameContext game, LeaveTableCallback callback) {
      this.dialog = dialog;
      this.game = game;
      this.callback = callback;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // A missing sound preference means on, and the shared SoundManager is created on this click
      // if nothing made it earlier.
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      if(this.callback != null) {
         this.callback.onHide();
      }

      this.dialog.dismiss();
      event.handle();
   }
}
