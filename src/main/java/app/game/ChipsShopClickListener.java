/*
 * Click handler on the free-chips screen that opens the chips shop.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChipsShopClickListener extends ClickListener
{
   private InviteScreen panel;
   private final GameContext game;

   ChipsShopClickListener(InviteScreen panel, GameContext game)
   {

      this.panel = panel;
      this.game = game;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y)
   {
      (new ShopScreen(this.game)).show(this.game.stage, null);
      // The shop opens on the game stage before this panel hides. Unlike the other buttons, no
      // click sound plays.
      this.panel.hide();
      // Marks the click handled so the stage treats it as consumed.
      event.handle();
   }
}
