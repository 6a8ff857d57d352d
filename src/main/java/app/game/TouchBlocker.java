package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Swallows touches: touchDown cancels the event, which stops it from spreading, and returns false
 * so no touch focus is taken and no drag or up events follow.
 */
final class TouchBlocker extends InputListener {

   private BaseScreen popup;


   TouchBlocker(BaseScreen popup) {
      this.popup = popup;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      event.cancel();
      return false;
   }

}
