/*
 * Image actor that draws the player's cash balance over its background with the shared font20. The
 * balance is read from the profile on every frame.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Cash balance bar of the free-chips screen.
 */
final class CashBarImage extends Image {
   private InviteScreen owner;
   private final GameContext game;

   CashBarImage(InviteScreen owner, Drawable drawable, GameContext game) {
      super(drawable);
      this.owner = owner;
      this.game = game;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // The image is drawn first; in the call below, 8 is Align.left and the text wraps inside a
      // 50-unit box.
      super.draw(batch, parentAlpha);
      // Redrawn every frame, 55 units from the bar's left edge, centred vertically by cap height.
      this.game.font20.draw(batch, String.valueOf(this.game.profile.cash), this.getX() + 55.0F, this.getY() + this.getHeight() / 2.0F + this.game.font20.getCapHeight() / 2.0F, 50.0F, 8, true);
   }
}
