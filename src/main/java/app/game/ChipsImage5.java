package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Draws a chip-count badge: the image, then the player's chips formatted by XpUtil, read from the
 * profile on every frame so the count follows changes without a refresh call.
 */
final class ChipsImage5 extends Image {

   private ProfileScreen screen;
   private final BitmapFont buttonFont;
   private final GameContext game;


   ChipsImage5(ProfileScreen screen, Drawable drawable, BitmapFont buttonFont, GameContext game) {
      super(drawable);
      this.screen = screen;
      this.buttonFont = buttonFont;
      this.game = game;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      // Text starts 55 px right of the image's left edge, left aligned and wrapped in 100 px; y is
      // the image centre raised by half the cap height to centre the capitals, so y 100, height 40
      // and cap height 20 give 130.
      this.buttonFont.draw(batch, XpUtil.formatChips(this.game.profile.chips), this.getX() + 55.0F, this.getY() + this.getHeight() / 2.0F + this.buttonFont.getCapHeight() / 2.0F, 100.0F, 8, true);
   }

}
