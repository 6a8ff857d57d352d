/*
 * Tap handler used on the popup's cancel image; it hides the popup and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PopupCloseListener extends ClickListener {
   private PopupView popup;

   PopupCloseListener(PopupView popup) {
      this.popup = popup;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      this.popup.hide();
      event.handle();
   }
}
