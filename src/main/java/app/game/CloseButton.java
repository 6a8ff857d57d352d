/*
 * Image button that draws a glow behind its close cross. The glow is drawn first, so the button's
 * own image lands on top of it.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * Close cross of the purchase-reward dialog, drawn over the glow sprite.
 */
final class CloseButton extends ImageButton {
   private ResultDialog3 dialog;
   private final Sprite glow;
   private final GameContext game;

   CloseButton(ResultDialog3 dialog, ImageButtonStyle style, Sprite glow, GameContext game) {
      super(style);
      this.dialog = dialog;
      this.glow = glow;
      this.game = game;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // The glow takes the actor's current position and size, so it follows any layout change.
      batch.draw(this.glow, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      super.draw(batch, parentAlpha);
   }
}
