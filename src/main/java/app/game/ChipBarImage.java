/*
 * Image actor that draws the chip balance, formatted by XpUtil.formatChips, over its background.
 * The balance is read from the game profile on every frame, so it follows purchases without
 * updates.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Chips balance bar of the avatar shop.
 */
final class ChipBarImage extends Image {
   private AvatarsStage owner;
   private final BitmapFont font;
   private final GameContext game;

   ChipBarImage(AvatarsStage owner, Drawable drawable, BitmapFont font, GameContext game) {
      super(drawable);
      this.owner = owner;
      this.font = font;
      this.game = game;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // The image is drawn first. In the call below, 8 is Align.left, and text wider than 100
      // units wraps.
      super.draw(batch, parentAlpha);
      // Redrawn every frame, 55 units from the bar's left edge, centred vertically by cap height.
      this.font.draw(batch, XpUtil.formatChips(this.game.profile.chips), this.getX() + 55.0F, this.getY() + this.getHeight() / 2.0F + this.font.getCapHeight() / 2.0F, 100.0F, 8, true);
   }
}
