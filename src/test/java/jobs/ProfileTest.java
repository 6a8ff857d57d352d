/*
 * Opens the profile from the lobby badge, checks a new offline player's statistics, then picks an
 * avatar and buys a pack. Results are read both from the screen dump and from the profile and
 * preferences that the game holds.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameContext;
import phone.Phone;

/**
 * The player's profile from the lobby badge: statistics, choosing an avatar, buying an avatar
 * pack with cash.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	@Test
	public void profileShowsStatisticsAndTheAvatarShopChoosesAndSells() {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		phone.tap(45, 435);
		String screen = Player.waitFor(phone, "Label \"Games Won\"", 5);
		// A fresh offline guest has played nothing: 0/0 games and 0.0%, and its name starts with
		// Guest_.
		assertTrue(screen, screen.contains("Label \"Guest_") && screen.contains("Label \"0/0\"")
				&& screen.contains("Label \"0.0%\"") && screen.contains("Label \"Fish\""));

		phone.tap(150, 260);
		Player.waitFor(phone, "AvatarShopPanel", 5);
		phone.tap(279, 282);
		// There is no wait after the tap, so the choice must already show on the very next screen.
		screen = phone.screen();
		// The badge and the profile picture now show the second avatar of the pack.
		assertTrue(screen, screen.contains("sprite data/Avatars/Anime_Boy/2.png(0,0 128x128) 10,400 70x70"));

		// The Classic pack, two pages on, costs 20 cash.
		game.profile.setCash(25);
		phone.tap(729, 239);
		// The same control is tapped twice, paging forward two pages to the Classic pack.
		phone.tap(729, 239);
		Player.waitFor(phone, "Label \"Classic\"", 5);
		phone.tap(331, 73);
		Player.waitFor(phone, "You Have Bought Classic pack", 5);
		assertEquals(5, game.profile.cash);
		// The bought pack is stored in preferences under its name; the false default makes a
		// missing key fail the test.
		assertTrue(game.preferences.getBoolean("Classic", false));
	}
}
