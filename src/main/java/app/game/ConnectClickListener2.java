/*
 * Click handler on the home screen that plays the optional click sound and asks the activity to
 * start the Facebook login.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Facebook button of the home screen: starts the Facebook login; the result comes back to the screen.
 */
final class ConnectClickListener2 extends ClickListener {
   private HomeScreen screen;

   ConnectClickListener2(HomeScreen screen) {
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

      // The home screen itself is passed on, as the receiver of the login result.
      this.screen.game.activity.loginWithFacebook(this.screen);
      event.handle();
   }
}
