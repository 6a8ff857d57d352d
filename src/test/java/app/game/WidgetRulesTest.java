/*
 * Loads an avatar through a FileTextureData subclass that records the Pixmap handed out by
 * consumePixmap. It crops the avatar's sprite with CardAssets.circleCrop, then checks that the
 * recorded Pixmap was disposed. A one-element array lets the anonymous class store the Pixmap
 * where the test can read it.
 */
package app.game;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

import org.junit.Test;

/**
 * Rules the widgets hold: an avatar cut to a circle frees the pixels it read from the picture.
 */
public class WidgetRulesTest {
	@Test
	public void circleCropFreesThePixmapItReads() {
		Headless.start();
		Pixmap[] read = new Pixmap[1];
		Texture avatar = new Texture(new FileTextureData(Gdx.files.internal("data/Avatars/Anime_Boy/1.png"), null, null, false) {
			@Override
			public Pixmap consumePixmap() {
				return read[0] = super.consumePixmap();
			}
		});
		CardAssets.circleCrop(new Sprite(avatar));
		assertTrue(read[0].isDisposed());
	}
}
