/*
 * Medal image that writes the player's rank number on itself, centered across its width and 30
 * units below its top edge.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class LevelNumberImage extends Image {
   private MedalPopup popup;
   private final BitmapFont font;
   private final int rank;

   LevelNumberImage(MedalPopup popup, Drawable drawable, BitmapFont font, int rank) {
      super(drawable);
      this.popup = popup;
      this.font = font;
      this.rank = rank;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      // the number is only drawn once the grow animation has finished
      if(this.getScaleX() == 1.0F) {
         BitmapFont font = this.font;
         StringBuilder text = new StringBuilder(String.valueOf(this.rank));
         // Alignment 1 centers the text within the image width, with wrapping on. The y is 30
         // units below the top because the font's y marks the top of the text.
         font.draw(batch, text.toString(), this.getX(), this.getY() + this.getHeight() - 30.0F, this.getWidth(), 1, true);
      }

   }
}
