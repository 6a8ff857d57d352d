/*
 * Draws the shop's chips badge: the image drawable first, then the profile's chip count on top of
 * it, formatted by XpUtil.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Chips balance image for ShopPanel
final class ChipsImage4 extends Image
{
	private ShopPanel dialog;

    private final BitmapFont font;
    private final GameContext context;

    ChipsImage4(ShopPanel dialog, Drawable drawable, BitmapFont font, GameContext context)
    {
      super(drawable);
      this.dialog = dialog;
      this.font = font;
      this.context = context;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // The text box starts 55 units right of the image and is 100 wide, left-aligned (libGDX
        // Align 8) and wrapped. Half the cap height is added to the centre line so that capitals
        // sit vertically centred.
        font.draw(batch, XpUtil.formatChips(this.context.profile.chips),
            55.0F + getX(),
            getY() + getHeight()/2.0F + font.getCapHeight()/2.0F,
            100.0F, 8, true);

      }
}
