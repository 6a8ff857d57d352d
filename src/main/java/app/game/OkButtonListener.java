/*
 * Hands the OK click to the popup's onShown, then marks the event handled so no other listener
 * takes it.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Ok button of the connection-error popup: the same steps as BACK.
 */
final class OkButtonListener extends ClickListener {
   private ConnectionErrorPopup popup;

   OkButtonListener(ConnectionErrorPopup popup) {
      this.popup = popup;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // onShown plays the click sound itself.
      this.popup.onShown();
      event.handle();
   }
}
