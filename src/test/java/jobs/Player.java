/*
 * Helpers shared by the job tests. Each step waits on the text dump from phone.screen() rather
 * than on a fixed delay, and fails with the last screen when the text never comes. offline()
 * assumes a freshly started phone, because its taps are placed for the home screen. game() and
 * textures() read the running game's state directly, not through the screen.
 */
package jobs;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.utils.Array;
import com.weltavik.card.game.free.MainActivity;

import app.game.GameContext;
import phone.Phone;

/**
 * The player's first steps on the phone stand-in: starts the game, waits for the home screen, logs
 * in offline and closes the welcome popup of a first start, which leaves the lobby showing.
 */
final class Player {
	private Player() {
	}

	static Phone offline() {
		Phone phone = Phone.start();
		waitFor(phone, "Image [offline]", 30);
		phone.tap(570, 60);
		waitFor(phone, "WelcomePopup 0,0", 10);
		phone.tap(627, 384);
		waitFor(phone, "MenuTile [play now]", 10);
		return phone;
	}

	static GameContext game(Phone phone) {
		// The cast assumes the phone's activity is the game's MainActivity.
		return MainActivity.getGameState((MainActivity) phone.activity);
	}

	/**
	 * Draws frames until the screen shows the text, and returns that screen; then draws frames for
	 * 0.7 s more, so a panel sliding in (0.2 s) or the lobby's button row (0.6 s) has come to rest
	 * before the next tap.
	 */
	static String waitFor(Phone phone, String text, double seconds) {
		// The deadline is wall-clock time, so a slow machine gets fewer frames in the same
		// seconds.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		String screen;
		// The screen is read before the deadline is checked, so a text already showing returns at
		// once, even with seconds 0.
		while (!(screen = phone.screen()).contains(text)) {
			if (System.currentTimeMillis() > end) {
				// fail throws, which ends the loop when time runs out; the message carries the
				// whole last screen.
				fail("no " + text + " on the screen:\n" + screen);
			}
			phone.waitSeconds(0.2);
		}
		phone.waitSeconds(0.7);
		return screen;
	}

	/** How many textures that libGDX holds for the game now came from files under the path. */
	@SuppressWarnings("unchecked")
	static int textures(String path) throws ReflectiveOperationException {
		// managedTextures is libGDX's private static map from each Application to its managed
		// textures; reflection is the only way to reach it.
		Field field = Texture.class.getDeclaredField("managedTextures");
		field.setAccessible(true);
		int count = 0;
		// Only the entry of the current Gdx.app is counted. If that entry is missing, get gives
		// null and the for-each throws.
		for (Texture texture : ((Map<?, Array<Texture>>) field.get(null)).get(Gdx.app)) {
			// Textures not loaded from a file are skipped. The path is matched as a prefix, so
			// "data/bg/" counts every file under that folder.
			if (texture.getTextureData() instanceof FileTextureData
					&& ((FileTextureData) texture.getTextureData()).getFileHandle().path().startsWith(path)) {
				count++;
			}
		}
		return count;
	}
}
