/*
 * Builds a rating prompt from two images. The one centered on screen opens the store page and
 * hides the prompt when tapped. A cancel image, centered 35 units in from the top-right corner,
 * only hides the prompt.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class PopupView extends BaseScreen {
   public PopupView(GameContext game) {
      super(game.font20, Color.WHITE);
      Image popupImage = new Image(game.getDrawable2("Popup"));
      popupImage.setPosition(GameConstants.screenWidth / 2, GameConstants.screenHeight / 2, 1);
      this.addActor(popupImage);
      Image cancelImage = new Image(game.getDrawable2("Cancel"));
      cancelImage.setPosition(GameConstants.screenWidth - 35, GameConstants.screenHeight - 35, 1);
      this.addActor(cancelImage);
      cancelImage.addListener(new PopupCloseListener(this));
      popupImage.addListener(new RateAppListener(this));
   }
}
