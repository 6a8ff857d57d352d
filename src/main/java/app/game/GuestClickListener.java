/*
 * After the optional click sound, the whole login is handed to the static HomeScreen.loginAsGuest
 * with this screen, and then the event is consumed.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Guest button of the home screen: logs in as a guest.
 */
final class GuestClickListener extends ClickListener {
   private HomeScreen screen;

   GuestClickListener(HomeScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // An unset sound preference counts as on.
      if(this.screen.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      HomeScreen.loginAsGuest(this.screen);
      event.handle();
   }
}
