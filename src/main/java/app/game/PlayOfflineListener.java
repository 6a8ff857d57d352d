/*
 * Offline fallback from the network-error popup. After the optional sound, it closes the popup and
 * the room state, switches to OFFLINE and opens a new lobby.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * "Play Offline" of the network-error popup: enters the lobby in offline mode.
 */
final class PlayOfflineListener extends ClickListener {
   private PopupDialog dialog;
   private GameContext game;

   PlayOfflineListener(PopupDialog dialog, GameContext game) {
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

      this.dialog.hide();
      this.game.roomState.hide();
      // The mode is set and the profile loaded before the lobby is constructed, so both are in
      // place when the new LobbyScreen is built.
      this.game.loginMode = GameContext.LoginMode.OFFLINE;
      this.game.loadProfile();
      this.game.setScreen(new LobbyScreen(this.game));
      event.handle();
   }
}
