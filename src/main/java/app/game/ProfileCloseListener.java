/*
 * Handles a click on the profile card's close cross. It plays the sound when on, hides the dialog,
 * calls onClose on the optional listener and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Close cross of the profile card: closes it and tells the listener, if any.
 */
final class ProfileCloseListener extends ClickListener {
   private ProfileDialog dialog;
   private GameContext game;
   private ProfileDialog.CloseListener listener;

   ProfileCloseListener(ProfileDialog dialog, GameContext game, ProfileDialog.CloseListener listener) {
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

      this.dialog.hide();
      // A null listener is allowed; the card then just closes. onClose always runs after hide.
      if(this.listener != null) {
         this.listener.onClose();
      }

      event.handle();
   }
}
