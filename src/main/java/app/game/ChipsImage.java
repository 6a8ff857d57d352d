/*
 * Paints the image first and the chip text after it, so the text always sits on top.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Draws the player's current chip count, formatted by XpUtil.formatChips, over the image on every draw.
 */
final class ChipsImage extends Image {
   private StoreScreen3 panel;
   private final BitmapFont font;
   private final GameContext game;

   ChipsImage(StoreScreen3 panel, Drawable drawable, BitmapFont font, GameContext game) {
      super(drawable);
      this.panel = panel;
      this.font = font;
      this.game = game;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      // The text starts 55 units right of the image, in a 100-unit box that is left-aligned and
      // wraps. Its y adds half the height and half the cap height to center the glyphs, so y 10,
      // height 60 and cap height 20 give 50.
      this.font.draw(batch, XpUtil.formatChips(this.game.profile.chips), this.getX() + 55.0F, this.getY() + this.getHeight() / 2.0F + this.font.getCapHeight() / 2.0F, 100.0F, 8, true);
   }
}
