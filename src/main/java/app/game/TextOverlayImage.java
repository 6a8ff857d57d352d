package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Image that draws the preference value stored under its key 20 px in from its left edge, after
 * the image, so the text stays on top.
 */
final class TextOverlayImage extends Image
{
    private OffersScreenPanel panel;
    private final String key;

    TextOverlayImage(OffersScreenPanel panel, Drawable image, String key)
    {
        super(image);
        this.panel = panel;
        this.key = key;
    }

    @Override
    public final void draw(Batch batch, float alpha)
    {
        super.draw(batch, alpha);
        OffersScreenPanel.drawPreferenceValue(this.panel, batch, this.key, this.getX() + 20.0F, this.getY());
    }
}
