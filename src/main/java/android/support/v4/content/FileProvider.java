package android.support.v4.content;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * The game's TrueType font helper. Its class and member names are left over from the obfuscator
 * (it is not the support library's FileProvider); the callers use them as they stand.
 */
public final class FileProvider {

	private FileProvider() {
	}

	public static final class if_ {

		private if_() {
		}

		/** Renders the TTF at the internal path into a bitmap font of the given pixel size and colour. */
		public static BitmapFont ˊ(String path, int size, Color color) {
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(path));
			FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
			parameter.size = size;
			parameter.color = color;
			parameter.minFilter = Texture.TextureFilter.Linear;
			parameter.magFilter = Texture.TextureFilter.Linear;
			BitmapFont font = generator.generateFont(parameter);
			generator.dispose();
			return font;
		}
	}
}
