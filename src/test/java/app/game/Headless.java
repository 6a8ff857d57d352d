/*
 * Builds one shared GameContext for tests by replacing libGDX's GL, files, application and
 * graphics with dynamic proxies, then filling the context's fields by hand. start must run before
 * anything touches Gdx; table calls it and then builds a Table on a PlayScreen2 made without its
 * constructor. The context, the settings stores and the asset manager persist between calls, so
 * tests share them.
 */
package app.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.pelrezo.hearts.model.ProfileData;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Test support: the game's context on libGDX without a phone. The GL draws nothing, files come
 * from src/main/assets, and settings stores live in memory. Sound and vibration are off.
 */
final class Headless {
	static GameContext game;
	/** Settings stores by name; a store outlives the Preferences built on it. */
	static final Map<String, com.badlogic.gdx.Preferences> stores = new HashMap<>();

	static GameContext start() {
		// Later calls return the same context, so the proxies and assets are set up once per test
		// run.
		if (game != null) {
			return game;
		}
		// Loads libGDX's native libraries, which textures and sprite batches need.
		GdxNativesLoader.load();
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(Headless.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "hashCode":
						// hashCode and equals are answered by identity, so the proxy behaves as a
						// normal object in maps and comparisons.
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					case "glGetError":
						// Zero means no GL error.
						return 0;
					// Reports a count of 0 for active uniforms and attributes and 1 for every
					// other query, such as compile or link status.
					case "glGetShaderiv":
					case "glGetProgramiv":
						((IntBuffer) args[2]).put(0, (Integer) args[1] == GL20.GL_ACTIVE_UNIFORMS
								|| (Integer) args[1] == GL20.GL_ACTIVE_ATTRIBUTES ? 0 : 1);
						return null;
					default:
						Class<?> type = method.getReturnType();
						// Any other int method returns 1, so generated handles are nonzero;
						// booleans are true, strings empty, and the rest null.
						return type == int.class ? 1 : type == boolean.class ? true : type == String.class ? "" : null;
					}
				});
		Gdx.files = (Files) Proxy.newProxyInstance(Headless.class.getClassLoader(), new Class<?>[] { Files.class },
				(proxy, method, args) -> {
					String path = (String) args[0];
					if (method.getName().equals("classpath")) {
						// FileHandle's path-and-type constructor is protected, so an empty
						// anonymous subclass is used to call it.
						return new FileHandle(path, Files.FileType.Classpath) {
						};
					}
					if (method.getName().equals("local")) {
						// Local files are kept under target/headless-local.
						return new FileHandle(new File("target/headless-local", path));
					}
					// Every other file kind resolves under src/main/assets.
					return new FileHandle(new File("src/main/assets", path));
				});
		Gdx.app = (Application) Proxy.newProxyInstance(Headless.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					case "getPreferences":
						// Each name gets one in-memory store, reused on later lookups.
						return stores.computeIfAbsent((String) args[0], n -> memoryStore());
					// Posted work runs at once on the caller's thread, so tests need no render
					// loop.
					case "postRunnable":
						((Runnable) args[0]).run();
						return null;
					case "getType":
						// The platform is reported as Android.
						return Application.ApplicationType.Android;
					default:
						return null;
					}
				});

		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Headless.class.getClassLoader(), new Class<?>[] { Graphics.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					case "getWidth":
					case "getBackBufferWidth":
						return GameConstants.screenWidth;
					case "getHeight":
					case "getBackBufferHeight":
						return GameConstants.screenHeight;
					default:
						Class<?> type = method.getReturnType();
						// Float methods, such as the frame time, give 1/60; other ints are 0,
						// booleans false and longs 0.
						return type == int.class ? 0 : type == float.class ? 1 / 60f : type == boolean.class ? false
								: type == long.class ? 0L : null;
					}
				});

		game = new GameContext(null);
		// Also published as the static instance for code that reads it there.
		GameContext.instance = game;
		game.loginMode = GameContext.LoginMode.OFFLINE;
		game.preferences = new Preferences(GameConstants.heartsKey);
		game.preferences.putBoolean(GameConstants.soundKey, false);
		game.preferences.putBoolean(GameConstants.vibrateKey, false);
		game.animationManager = new TweenSetup();
		game.camera = new OrthographicCamera(GameConstants.screenWidth, GameConstants.screenHeight);
		game.batch = new SpriteBatch();
		game.stage = new Stage(new StretchViewport(GameConstants.screenWidth, GameConstants.screenHeight), game.batch);
		BitmapFont font = new BitmapFont();
		// Every public BitmapFont field gets the same default font.
		for (Field field : GameContext.class.getFields()) {
			if (field.getType() == BitmapFont.class) {
				try {
					field.set(game, font);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		// The asset manager is kept across calls and reused if already present.
		if (CardAssets.assets == null) {
			CardAssets.assets = new AssetManager();
		}
		CardAssets.assets.load("data/atlas/images.atlas", TextureAtlas.class);
		CardAssets.assets.load("data/atlas/cardBacks.atlas", TextureAtlas.class);
		// Blocks until both atlases are loaded.
		CardAssets.assets.finishLoading();
		game.atlasSkin = new Skin(CardAssets.assets.get("data/atlas/images.atlas", TextureAtlas.class));
		game.textureSkin = new Skin();
		// A fixed test profile holding 100000 chips.
		game.profile = new ProfileData("id", "Ann", "NF", "NF", "NF", 100000, 10, "Black_Mark", "", "", "", false, 0, 0,
				"Anime_Boy/1.png", 0, 0, "device", false);
		game.messageBanner = new MessageQueue(game);
		return game;
	}

	/** A settings store held in memory, as the phone's shared preferences are. */
	private static com.badlogic.gdx.Preferences memoryStore() {
		// Each store owns its own map, captured by the proxy.
		Map<String, Object> values = new HashMap<>();
		return (com.badlogic.gdx.Preferences) Proxy.newProxyInstance(Headless.class.getClassLoader(),
				new Class<?>[] { com.badlogic.gdx.Preferences.class }, (proxy, method, args) -> {
					String name = method.getName();
					// Every put method stores its value under the key and returns the store, so
					// calls can be chained.
					if (name.startsWith("put")) {
						values.put((String) args[0], args[1]);
						return proxy;
					}
					switch (name) {
					case "contains":
						return values.containsKey(args[0]);
					case "getString":
						// A missing key gives the default when one was passed, and an empty string
						// otherwise.
						return values.containsKey(args[0]) ? values.get(args[0]) : args.length > 1 ? args[1] : "";
					case "remove":
						values.remove(args[0]);
						return null;
					case "get":
						return values;
					default:
						// Other getters and methods answer null.
						return null;
					}
				});
	}

	/** An offline table with its four seats, a pot of 1000 and nothing dealt, as PlayScreen2 builds it. */
	static Table table(int hands, int points) {
		start();
		// Nothing left running from an earlier table moves this one.
		game.animationManager.tweenManager.killAll();
		try {
			// The screen is made without its constructor, which needs a phone's screen.
			Class<?> unsafe = Class.forName("sun.misc.Unsafe");
			Field field = unsafe.getDeclaredField("theUnsafe");
			field.setAccessible(true);
			// allocateInstance builds the object without running any constructor, so every field
			// starts at its default and only game and playerName are set before the Table is
			// built.
			PlayScreen2 screen = (PlayScreen2) unsafe.getMethod("allocateInstance", Class.class)
					.invoke(field.get(null), PlayScreen2.class);
			screen.game = game;
			screen.playerName = "Ann";
			Table table = new Table(screen, LobbyScreen.City.values()[0], 1000, hands, points);
			screen.table = table;
			// The table is linked back into the screen before being returned.
			return table;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
