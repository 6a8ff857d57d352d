/*
 * Draws one avatar choice in the shop panel. When the profile's current avatar matches this
 * image's folder and file name, a selection frame is painted first. The avatar texture is then
 * drawn over the actor's bounds, and the image's own drawable goes on top.
 */
package app.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Avatar image for AvatarShopPanel, framed when it is the current avatar
final class AvatarImage extends Image
{
	private AvatarShopPanel panel;

    private final GameContext context;
    private final String folder;
    private final String fileName;
    private final Drawable selectionFrame;
    private final Texture texture;

    AvatarImage(AvatarShopPanel panel, Drawable drawable, GameContext context, String folder, String fileName, Drawable selectionFrame, Texture texture)
    {
      super(drawable);
      this.panel = panel;
      this.context = context;
      this.folder = folder;
      this.fileName = fileName;
      this.selectionFrame = selectionFrame;
      this.texture = texture;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The match ignores case on the joined "folder/fileName" path, so "Hats/Cap.png" matches
        // "hats/cap.png".
        if (this.context.profile.current_avtar.compareToIgnoreCase(this.folder + "/" + this.fileName) == 0) {
            // The frame starts 20 units left of and below the image and is a fixed 125 units
            // square.
            this.selectionFrame.draw(batch, getX() - 20.0F, getY() - 20.0F, 125.0F, 125.0F);
        }
        batch.draw(this.texture, getX(), getY(), getWidth(), getHeight());
        super.draw(batch, parentAlpha);
    }
}
