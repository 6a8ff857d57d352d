package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Reward popup button that opens a friend picker when the device has a network connection, or an
 * offline notice dialog when it does not.
 */
final class InviteButtonListener extends ClickListener {

   private RewardPopup2 popup;
   private final GameContext game;


   InviteButtonListener(RewardPopup2 popup, GameContext game) {
      this.popup = popup;
      this.game = game;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.game.preferences.getBoolean(GameConstants.soundKey,true)){
         if(SoundManager.instance==null){
            SoundManager.instance=new SoundManager();
         }
         SoundManager.instance.playButtonClick();
      }
      if(this.game.activity.isNetworkConnected()){
         new FriendsPickerScreen(this.game).show(this.game.stage);
      }else{
         (new PopupDialog(this.game, false)).show(this.game.stage);
      }

      // The reward popup hides in both cases, after the new screen or dialog has been shown, and
      // the click is marked handled.
      this.popup.hide();
      event.handle();
   }

}
