/*
 * Handles the home-screen logout click. It plays the button sound when sound is on, then asks the
 * platform activity to log out, passing the screen along.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Logout button of the home screen: logs out of the social network, then the screen is rebuilt.
 */
final class LogoutClickListener extends ClickListener {
   private HomeScreen screen;

   LogoutClickListener(HomeScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.screen.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      this.screen.game.activity.logout(this.screen);
      // handle() marks the click as done, so no other listener acts on it.
      event.handle();
   }
}
