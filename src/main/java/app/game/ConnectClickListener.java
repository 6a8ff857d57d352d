/*
 * Handles a connect button in a lobby dialog: it plays the click sound if enabled, shows the
 * connecting status dialog, starts a device connection and then closes the dialog it came from.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConnectClickListener extends ClickListener {
   private LobbyScreen table;
   private final ModalStage dialog;


   ConnectClickListener(LobbyScreen table, ModalStage dialog) {
      this.table = table;
      this.dialog = dialog;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      event.handle();
      if(LobbyScreen.getGame(this.table).preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // The status dialog goes onto the lobby stage before connectToDevice runs, so it is already
      // showing while the connection starts.
      LobbyScreen.getGame(this.table).roomState.statusLabel.setText("Connecting To Table...");
      LobbyScreen.getGame(this.table).roomState.show(this.table.stage);
      LobbyScreen.getGame(this.table).connectToDevice(null);
      this.dialog.dismiss();
   }
}
