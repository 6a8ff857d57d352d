/*
 * Image subclass that paints its drawable and then a texture and a sprite, both forced to 100x100
 * and centred on the actor's bounds.
 */
package app.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class AvatarFrameImage extends Image {

	private AvatarsStage host;
	private final Texture texture;
	private final Sprite sprite;

	AvatarFrameImage(AvatarsStage host, final Drawable drawable, final Texture texture, final Sprite sprite) {
		super(drawable);
		this.host = host;
		this.texture = texture;
		this.sprite = sprite;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Centring: x + width/2 - 50. An actor 200 wide at x=0 gives x=50, so the square spans 50
		// to 150.
		batch.draw(texture, getX() + (getWidth() / 2 - 50), getY() + (getHeight() / 2 - 50), 100, 100);
		batch.draw(sprite, getX() + (getWidth() / 2 - 50), getY() + (getHeight() / 2 - 50), 100, 100);
	}

}
