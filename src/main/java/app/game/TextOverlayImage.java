package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Image whose label is drawn 20 px in from its left edge, after the image, so the text stays on
 * top.
 */
final class TextOverlayImage extends Image
{
    private OffersScreenPanel scoreOverlay;
    private final String label;

    TextOverlayImage(OffersScreenPanel scoreOverlay, Drawable image, String label)
    {
        super(image);
        this.scoreOverlay = scoreOverlay;
        this.label = label;
    }

    @Override
    public final void draw(Batch batch, float alpha)
    {
        super.draw(batch, alpha);
        OffersScreenPanel.drawPreferenceValue(this.scoreOverlay, batch, this.label, this.getX() + 20.0F, this.getY());
    }
}
