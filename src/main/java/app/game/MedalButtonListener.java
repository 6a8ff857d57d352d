package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Close button of the level-up medal popup.
 */
final class MedalButtonListener extends ClickListener {
   private MedalPopup popup;
   private GameContext game;

   MedalButtonListener(MedalPopup popup, GameContext game) {
      this.popup = popup;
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

      this.popup.close();
      event.handle();
   }
}
