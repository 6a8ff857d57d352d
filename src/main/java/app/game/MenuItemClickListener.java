package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Shop menu button that plays the click sound when enabled, opens the invite screen and hides the
 * shop.
 */
final class MenuItemClickListener extends ClickListener {

   private ShopPanel screen;
   private final GameContext game;


   MenuItemClickListener(ShopPanel screen, GameContext game) {
      this.screen = screen;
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
      (new InviteScreen(this.game)).show(this.game.stage, null);
      this.screen.hide();
      event.handle();
   }
}
