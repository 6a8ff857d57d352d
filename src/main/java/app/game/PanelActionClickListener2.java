/*
 * On a click, plays the button sound when enabled, calls onDone.onHide if a listener was given,
 * hides the panel and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelActionClickListener2 extends ClickListener {
   private PopupDialog panel;
   private final GameContext game;
   private final VisibilityListener onDone;

   PanelActionClickListener2(PopupDialog panel, GameContext game, VisibilityListener onDone) {
      this.panel = panel;
      this.game = game;
      this.onDone = onDone;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if(this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
         if(SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
         }

         SoundManager.instance.playButtonClick();
      }

      // This matches DismissClickListener2 except that it calls onHide instead of onShow. Both
      // call the listener before the panel hides.
      if(this.onDone != null) {
         this.onDone.onHide();
      }

      this.panel.hide();
      event.handle();
   }
}
