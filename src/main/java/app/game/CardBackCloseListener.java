package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Close button of the unlocked-deck popup.
 */
final class CardBackCloseListener extends ClickListener {
   private CardBackDialog dialog;
   private GameContext game;

   CardBackCloseListener(CardBackDialog dialog, GameContext game) {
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

      this.dialog.close();
      event.handle();
   }
}
