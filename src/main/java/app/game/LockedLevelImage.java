/*
 * Image for a locked level that draws its drawable and then a wrapped, centred caption built from
 * the level text.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class LockedLevelImage extends Image
{
  private final String levelText;
  private DecksDialog owner;

  LockedLevelImage(DecksDialog owner, Drawable drawable, String levelText)
  {
    super(drawable);
    
    this.owner = owner;
    this.levelText = levelText;
  }

  @Override
  public final void draw(Batch batch, float parentAlpha)
  {
    super.draw(batch, parentAlpha);
    // Uses the owner dialog's font; the caption wraps within the image width and sits 30 units
    // above its bottom edge.
    owner.font.draw(batch, "Unlock at level " + this.levelText, getX(), getY() + 30.0F, getWidth(), Align.center, true);
  }
}
