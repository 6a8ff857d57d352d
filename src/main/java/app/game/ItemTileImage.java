/*
 * Draws a player tile in layers: the base sprite, an overlay stretched over it, a corner badge,
 * and the seat's name centred near the bottom. The name comes from the seat's profile when it has
 * one, and otherwise from its playerName.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class ItemTileImage extends Image {
   private ResultDialog holder;
   private final Sprite overlay;
   private final Sprite badge;
   private final BitmapFont font;
   private final ButtonBinder seat;


   ItemTileImage(ResultDialog holder, Sprite sprite, Sprite overlay, Sprite badge, BitmapFont font, ButtonBinder seat) {
      super(sprite);
      this.holder = holder;
      this.overlay = overlay;
      this.badge = badge;
      this.font = font;
      this.seat = seat;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      batch.draw(this.overlay, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      // The badge sits 48 pixels in from the right edge and 40 down from the top of the tile.
      batch.draw(this.badge, this.getX() + this.getWidth() - 48.0F, this.getY() + this.getHeight() - 40.0F);
      BitmapFont font = this.font;
      CharSequence name;
      // Names longer than eight characters are cut to fit the tile.
      if((this.seat.profile != null?this.seat.profile.name:this.seat.playerName).length() > 8) {
         // For example, "Alexander1" keeps its first eight characters, "Alexande".
         name = (this.seat.profile != null?this.seat.profile.name:this.seat.playerName).subSequence(0, 8);
      } else {
         name = this.seat.profile != null?this.seat.profile.name:this.seat.playerName;
      }

      float x = this.getX();
      float y = this.getY() + 30.0F;
      float width = this.getWidth();
      // The text top is 30 pixels above the tile's bottom, and alignment 1 centres the name across
      // the tile width.
      font.draw(batch, name, x, y, width, 1, false);
   }
}
