/*
 * Image actor that draws its background and then the player's cash balance on top. The balance is
 * read from the game profile on every draw, so the number follows changes without any explicit
 * update.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Cash balance bar of the offers panel.
 */
final class CashBar extends Image {
   private OffersScreenPanel owner;
   private final BitmapFont font;
   private final GameContext game;

   CashBar(OffersScreenPanel owner, Drawable drawable, BitmapFont font, GameContext game) {
      super(drawable);
      this.owner = owner;
      this.font = font;
      this.game = game;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      // The image is drawn first so the number sits on top. In the font call below, 8 is
      // Align.left and the text wraps inside a 50-unit box.
      super.draw(batch, parentAlpha);
      // Redrawn every frame, 55 units from the bar's left edge, centred vertically by cap height.
      this.font.draw(batch, String.valueOf(this.game.profile.cash), this.getX() + 55.0F, this.getY() + this.getHeight() / 2.0F + this.font.getCapHeight() / 2.0F, 50.0F, 8, true);
   }
}
