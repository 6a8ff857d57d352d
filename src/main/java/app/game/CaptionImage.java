/*
 * Draws its image, then the holder dialog's current title centred over it, reading the title on
 * every frame.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CaptionImage extends Image {
   private ResultDialog2 holder;
   private final BitmapFont font;


   CaptionImage(ResultDialog2 holder, Drawable drawable, BitmapFont font) {
      super(drawable);
      this.holder = holder;
      this.font = font;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      BitmapFont font = this.font;
      String title = this.holder.title;
      float x = this.getX();
      float y = this.getY();
      float halfHeight = this.getHeight() / 2.0F;
      float halfCapHeight = this.font.getCapHeight() / 2.0F;
      float width = this.getWidth();
      // The text top sits half a cap height above mid-height, which centres the capitals: height
      // 60 and cap height 20 give y+40, so the caps span y+20 to y+40. Alignment 1 centres the
      // title across the width.
      font.draw(batch, title, x, y + halfHeight + halfCapHeight, width, 1, false);
   }
}
