/*
 * Starts a local profile server and posts to its CreatePlayer.php the login body the game sends.
 * The JSON reply is then handed to PostingCallbackWrapper the way GameContext.login passes it on,
 * so the profile is filled from the reply. Gdx.app is swapped for a proxy whose postRunnable runs
 * the runnable immediately, so the profile is written before the assertions; every other
 * Application call returns null. A second login with the same device id and empty fields must
 * return the first id and name. Gdx.app and GameContext.instance are restored afterwards.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.server.ProfileServer;

/**
 * Logging in over HTTP: the reply of CreatePlayer.php becomes the player's profile, first as a
 * guest, then again with only the stored device id, as a later start does.
 */
public class LoginReplyTest {
	private Application savedApp;
	private GameContext savedInstance;
	/**
	 * Records each callback outcome in order. Two successful logins leave [ok, ok].
	 */
	private final List<String> answers = new ArrayList<String>();

	@Before
	public void renderThreadRunsAtOnce() {
		savedApp = Gdx.app;
		savedInstance = GameContext.instance;
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> {
					if (method.getName().equals("postRunnable")) {
						((Runnable) args[0]).run();
					}
					return null;
				});
	}

	@After
	public void restore() {
		GameContext.instance = savedInstance;
		Gdx.app = savedApp;
	}

	@Test
	public void loginReplyBecomesTheProfile() throws Exception {
		// Started on port 0. The returned base URL is used as the prefix for the script name.
		String url = ProfileServer.start(0);
		GameContext game = new GameContext(null);
		GameContext.instance = game;
		game.loginMode = GameContext.LoginMode.GUEST;
		ServerHelper.ResponseCallback callback = new ServerHelper.ResponseCallback() {
			public void onError(String message) {
				answers.add("error");
			}

			public void onSuccess(String result) {
				answers.add("ok");
			}
		};

		login(game, url, "{\"method\":\"login\",\"device_id\":\"dev12345678\",\"name\":\"Guest\",\"img_url\":\"NF\","
				+ "\"email\":\"phone\",\"gender\":\"NF\",\"use_avtar_social\":false}", callback);
		String id = game.profile.id;
		assertTrue(id.length() >= 5);
		// The guest name is Guest_ plus the device id's last four characters, so dev12345678 gives
		// Guest_5678.
		assertEquals("Guest_5678", game.profile.name);
		assertEquals("dev12345678", game.profile.deviceId);
		assertEquals(50000, game.profile.chips);
		assertEquals("Black_Mark", game.profile.currentDeck);
		assertFalse(game.profile.useSocialAvtar);

		login(game, url, "{\"method\":\"login\",\"device_id\":\"dev12345678\",\"name\":\"\",\"img_url\":\"\","
				+ "\"email\":\"\",\"gender\":\"\",\"use_avtar_social\":true}", callback);
		// The second body carries only the device id. The id and name come back as first stored,
		// while the use_avtar_social value of true is taken.
		assertEquals(id, game.profile.id);
		assertEquals("Guest_5678", game.profile.name);
		assertTrue(game.profile.useSocialAvtar);
		assertEquals("[ok, ok]", answers.toString());
	}

	/** The request the game sends, answered the way GameContext.login hands the reply on. */
	private static void login(GameContext game, String url, String body, ServerHelper.ResponseCallback callback) {
		JSONObject reply = HttpClient.request(url + "CreatePlayer.php", "POST", body);
		new PostingCallbackWrapper(game, callback).onSuccess(reply.toString());
	}
}
