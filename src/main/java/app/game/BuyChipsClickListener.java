/*
 * Click handler for a popup's buy button. It plays the optional click sound, runs the action it
 * was given (if any) and then hides the dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Buy button of the chips popup: runs its action (if any), then closes the popup.
 */
final class BuyChipsClickListener extends ClickListener {
   private PopupDialog dialog;
   private GameContext game;
   private Action action;

   BuyChipsClickListener(PopupDialog dialog, GameContext game, Action action) {
      this.dialog = dialog;
      this.game = game;
      this.action = action;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // The sound preference defaults to on. SoundManager.instance is created lazily by whichever
      // listener is clicked first.
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // With a null action the button only closes the dialog.
      if(this.action != null) {
         this.action.perform();
      }

      this.dialog.hide();
      event.handle();
   }
}
