/*
 * Paints the inherited drawable as a background, then the card sprite, then the overlay drawable,
 * in that order, so later layers cover earlier ones.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CardOverlayImage extends Image
{
  private final Sprite sprite;
  private final Drawable overlay;
  private ResultDialog3 table;

  CardOverlayImage(ResultDialog3 table, Drawable drawable, Sprite cards, Drawable overlay) 
  {super(drawable);
    this.table = table;
    this.sprite = cards;
    this.overlay = overlay;
  }

  @Override
  public final void draw(Batch batch, float parentAlpha)
  {
    super.draw(batch, parentAlpha);
    // The sprite and the overlay use the same 80 by 80 rectangle at a 10-unit inset; changing one
    // without the other misaligns the overlay.
    batch.draw(this.sprite, getX() + 10.0F, getY() + 10.0F, 80.0F, 80.0F);
    this.overlay.draw(batch, getX() + 10.0F, getY() + 10.0F, 80.0F, 80.0F);
  }
}
