/*
 * Acts on a reward-popup click according to its type, then hides the popup. The click sound plays
 * first when sound is on.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Button of the reward popup, by its kind: LOGIN signs in with Facebook from the lobby, INVITE
 * opens the friends picker (or the no-network popup), WATCH_VEDIO starts the reward video.
 */
final class PopupTypeListener extends ClickListener {
   private InviteDialog dialog;
   private final GameContext game;
   private final InviteDialog.PopupType type;

   PopupTypeListener(InviteDialog dialog, GameContext game, InviteDialog.PopupType type) {
      this.dialog = dialog;
      this.game = game;
      this.type = type;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      if(this.type == InviteDialog.PopupType.LOGIN) {
         // On any screen other than the lobby, LOGIN only closes the popup.
         if(this.game.getScreen() instanceof LobbyScreen) {
            ((LobbyScreen)this.game.getScreen()).connect();
         }
      } else if(this.type == InviteDialog.PopupType.INVITE) {
         // Without a network the picker is not opened; instead a PopupDialog built with false is
         // shown on the game stage.
         if(this.game.activity.isNetworkConnected()) {
            new FriendsPickerScreen(this.game).show(this.game.stage);
         } else {
            new PopupDialog(this.game, false).show(this.game.stage);
         }
      } else {
         // Every type other than LOGIN and INVITE lands here. The listener receives the screen
         // that is current at click time.
         this.game.activity.showVideoAd(new ScreenActionListener(this.game.getScreen(), this.game));
      }

      // Hiding comes after the branch, so it happens for every type.
      this.dialog.hide();
      event.handle();
   }
}
