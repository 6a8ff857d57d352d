/*
 * Handles the back click of the offers panel. It plays the sound when enabled, shows a new
 * ShopPanel when the fromLobby flag is true, then hides the panel.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Back button of the offers panel: returns to the Hearts Shop when opened from it, then closes.
 */
final class OffersBackClickListener extends ClickListener {
   private OffersScreenPanel panel;
   private GameContext game;
   private boolean fromLobby;

   OffersBackClickListener(OffersScreenPanel panel, GameContext game, boolean fromLobby) {
      this.panel = panel;
      this.game = game;
      this.fromLobby = fromLobby;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      if(this.fromLobby) {
         // The stage is read from the panel before hide runs. null is passed as showOn's second
         // argument.
         new ShopPanel(this.game).showOn(this.panel.getStage(), null);
      }

      this.panel.hide();
      event.handle();
   }
}
