/*
 * Button listener that plays the click sound when sound is on, then hides its screen and marks the
 * event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener2 extends ClickListener {
   private BaseScreen screen;
   private final GameContext game;


   CloseClickListener2(BaseScreen screen, GameContext game) {
      this.screen = screen;
      this.game = game;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // A missing sound preference counts as on, and the shared SoundManager is created on first
      // use.
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      this.screen.hide();
      event.handle();
   }
}
