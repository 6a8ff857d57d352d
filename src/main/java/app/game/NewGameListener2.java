/*
 * Plays the click when sound is on, runs the caller's action, then hides the popup. The action
 * runs first, while the popup is still shown.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Quit/New Game button of the leave-table popup: runs onOpen, then closes the popup.
 */
final class NewGameListener2 extends ClickListener {
   private PopupDialog dialog;
   private GameContext game;
   private TableActionCallback callback;

   NewGameListener2(PopupDialog dialog, GameContext game, TableActionCallback callback) {
      this.dialog = dialog;
      this.game = game;
      this.callback = callback;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // A null callback is allowed; the button then only closes the popup.
      if(this.callback != null) {
         this.callback.onOpen();
      }

      this.dialog.hide();
      // handle() stops the click from reaching other listeners.
      event.handle();
   }
}
