/*
 * Image actor that draws the chip balance, formatted by XpUtil.formatChips, over its background
 * with the shared font20. The balance is read from the profile each frame.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Chips balance bar of the free-chips screen.
 */
final class ChipBarImage2 extends Image {
   private InviteScreen owner;
   private final GameContext game;

   ChipBarImage2(InviteScreen owner, Drawable drawable, GameContext game) {
      super(drawable);
      this.owner = owner;
      this.game = game;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // The image is drawn first; in the call below, 8 is Align.left and the text wraps inside a
      // 100-unit box.
      super.draw(batch, parentAlpha);
      // Redrawn every frame, 55 units from the bar's left edge, centred vertically by cap height.
      this.game.font20.draw(batch, XpUtil.formatChips(this.game.profile.chips), this.getX() + 55.0F, this.getY() + this.getHeight() / 2.0F + this.game.font20.getCapHeight() / 2.0F, 100.0F, 8, true);
   }
}
