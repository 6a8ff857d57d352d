/*
 * Click handler for the spin wheel's close button. It reads the sound preference through the
 * wheel's context, plays the optional click sound and hides the wheel.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Close button of the daily spin wheel.
 */
final class CloseClickListener5 extends ClickListener {
   private RewardState wheel;

   CloseClickListener5(RewardState wheel) {
      this.wheel = wheel;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.wheel.context.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      this.wheel.hide();
      // Marks the click handled so the stage treats it as consumed.
      event.handle();
   }
}
