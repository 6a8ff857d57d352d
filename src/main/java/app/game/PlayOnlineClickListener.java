/*
 * Plays the button sound when sound is on, then calls the static HomeScreen.loginWithSocialNetwork
 * with this screen and marks the click handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Play Online button of the home screen: logs in through the saved social network.
 */
final class PlayOnlineClickListener extends ClickListener {
   private HomeScreen screen;

   PlayOnlineClickListener(HomeScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Sound counts as on when the key is unset.
      if(this.screen.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      HomeScreen.loginWithSocialNetwork(this.screen);
      event.handle();
   }
}
