/*
 * On tap, asks the platform to open the store page URI fixed in code, then hides the popup and
 * marks the event handled.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RateAppListener extends ClickListener {
   private PopupView popup;

   RateAppListener(PopupView popup) {
      this.popup = popup;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
      this.popup.hide();
      event.handle();
   }
}
