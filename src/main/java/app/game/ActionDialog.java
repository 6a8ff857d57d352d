/*
 * A screen that adds nothing to BaseScreen; it is built from the font and colour it is given.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Kind of queued popup of which GameContext.enqueuePopup keeps only one at a time.
 */
public class ActionDialog extends BaseScreen {

   public ActionDialog(BitmapFont font, Color color) {
      super(font, color);
   }
}
