/*
 * Non-instantiable holder whose nested TrueType class turns a TTF asset into a BitmapFont through
 * FreeType, baking the size and colour into the generated glyphs.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * The game's TrueType font helper.
 */
public final class FontFactory {

	private FontFactory() {
	}

	public static final class TrueType {

		private TrueType() {
		}

		/** Renders the TTF at the internal path into a bitmap font of the given pixel size and colour. */
		public static BitmapFont load(String path, int size, Color color) {
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(path));
			FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
			parameter.size = size;
			parameter.color = color;
			// Linear filtering smooths the glyph texture when text is drawn scaled.
			parameter.minFilter = Texture.TextureFilter.Linear;
			parameter.magFilter = Texture.TextureFilter.Linear;
			BitmapFont font = generator.generateFont(parameter);
			// Only needed while generating; the returned font owns its textures, so the caller
			// disposes it.
			generator.dispose();
			return font;
		}
	}
}
