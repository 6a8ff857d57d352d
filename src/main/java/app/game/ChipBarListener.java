/*
 * Click handler that moves from the cash store to the chips store.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Chip bar of the cash store: opens the chips store, then closes the cash store.
 */
final class ChipBarListener extends ClickListener {
   private StoreScreen3 panel;
   private GameContext game;
   /**
    * Passed unchanged to the ShopScreen that this listener opens.
    */
   private boolean showButtons;

   ChipBarListener(StoreScreen3 panel, GameContext game, boolean showButtons) {
      this.panel = panel;
      this.game = game;
      this.showButtons = showButtons;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Sound defaults to on; the shared SoundManager is created on first use.
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // The chips store goes on the game's shared stage before the cash store is hidden.
      new ShopScreen(this.game, this.showButtons).show(this.game.stage);
      this.panel.hide();
      event.handle();
   }
}
