/*
 * Logs in through the Facebook button and checks the online mode and the profile. It then goes
 * back to the home screen and logs in again, expecting the same profile id. Finally, Logout From
 * Facebook brings back the login choices and clears the stored social network name. The
 * GameContext is fetched once and read throughout, so every assertion sees its fields as they
 * change in place.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameConstants;
import app.game.GameContext;
import phone.Phone;

/**
 * Facebook login (the stand-in's local user), back to the home screen, Play Online logs in again
 * with the stored id, and Logout From Facebook brings back the login choices.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {
	@Test
	public void loginPlayOnlineAgainAndLogout() {
		Phone phone = Phone.start();
		Player.waitFor(phone, "FacebookLoginImage [facebook]", 30);
		phone.tap(400, 180);
		Player.waitFor(phone, "MenuTile [play now]", 10);
		GameContext game = Player.game(phone);
		assertEquals(GameContext.LoginMode.ONLINE, game.loginMode);
		assertEquals("Local Player", game.profile.name);
		// Kept to show that the second login reuses the stored id rather than creating another
		// account.
		String account = game.profile.id;

		phone.back();
		Player.waitFor(phone, "Label \" Logout From Facebook\"", 5);
		phone.tap(400, 180);
		Player.waitFor(phone, "MenuTile [play now]", 10);
		assertEquals(GameContext.LoginMode.ONLINE, game.loginMode);
		// Same id after the second login.
		assertEquals(account, game.profile.id);

		phone.waitSeconds(1);
		phone.back();
		Player.waitFor(phone, "Label \" Logout From Facebook\"", 5);
		phone.tap(220, 35);
		String screen = Player.waitFor(phone, "FacebookLoginImage [facebook]", 5);
		// The guest button returns alongside the Facebook one.
		assertTrue(screen, screen.contains("Image [guest]"));
		// Logout removes the key from the preferences, so reading it gives null.
		assertNull(game.preferences.getString(GameConstants.socialNetworkNameKey));
	}
}
