/*
 * Click handler that plays the button sound when it is enabled, asks the activity to share, then
 * dismisses the modal stage the menu sits on.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Share button of the Wi-Fi menu: opens the share chooser and closes the menu.
 */
final class ShareClickListener extends ClickListener {
   private LobbyScreen lobby;
   private ModalStage stage;

   ShareClickListener(LobbyScreen lobby, ModalStage stage) {
      this.lobby = lobby;
      this.stage = stage;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.lobby.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      this.lobby.game.activity.share();
      // The stage is dismissed only after share returns, so an exception from share leaves the
      // menu open.
      this.stage.dismiss();
      event.handle();
   }
}
