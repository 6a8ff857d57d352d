/*
 * Image button that draws "Play Online" in the button font on top of itself after the image,
 * starting 20 units in from its left edge.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class PlayOnlineLabel extends Image
{
    private HomeScreen screen;

    PlayOnlineLabel(HomeScreen screen, Drawable image)
    {
        super(image);
        this.screen = screen;
    }

    @Override
    public final void draw(Batch batch, float alpha)
    {
        super.draw(batch, alpha);
        // Adding half the font's x-height to the mid-height, plus 2, sets the baseline so the
        // lowercase letters sit centred; alignment 1 centres the text across the image width.
        this.screen.game.buttonFont.draw(batch, "Play Online", this.getX() + 20.0F, this.getY() + 2.0F + this.getHeight() / 2.0F + this.screen.game.buttonFont.getXHeight() / 2.0F, this.getWidth(), 1, false);
    }
}
