/*
 * Checks the free-chips rewards by tracking the balance from a first reading: 1500 for a video,
 * 3500 for installing the app the video advertised, and 2500 for claiming an app after installing
 * it. The running sums give the expected balance at each step. Finally, the video count preference
 * is set to zero, so the next video tap shows the out-of-videos popup, whose close leads to the
 * chips shop.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameConstants;
import app.game.GameContext;
import phone.Phone;

/**
 * Free chips: a watched video pays 1500 chips, and installing the app it advertised 3500 more; an
 * app of games.json, installed from its store page, pays 2500 chips when claimed; once the day's
 * videos are used up, closing the popup that says so opens the chips shop.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeChipsTest {
	@Test
	public void videoAndAppInstallPay() {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		// Every expected balance below is this value plus the rewards earned so far.
		long chips = game.profile.chips;
		phone.tap(220, 30);
		Player.waitFor(phone, "Label \"WATCH   VIDEO\"", 5);
		phone.tap(676, 255);
		Player.waitFor(phone, "InviteDialog", 5);
		phone.tap(400, 70);
		String screen = Player.waitFor(phone, "RewardPopup2", 5);
		assertTrue(screen, screen.contains("Label \"1500\""));
		assertEquals(chips + 1500, game.profile.chips);
		phone.tap(626, 394);
		// Installing the advertised package brings the extra reward, which is given up to 15
		// seconds to appear.
		phone.install("com.example.sponsored.game");
		Player.waitFor(phone, "RewardDialog", 15);
		assertEquals(chips + 1500 + 3500, game.profile.chips);
		phone.waitSeconds(3.5);

		phone.tap(676, 163);
		screen = phone.screen();
		// Before the install, the tile only opens the store page for the package.
		assertTrue(screen, screen.contains("intent android.intent.action.VIEW https://play.google.com/store/apps/details?id=app.game.poker"));
		// The claim button is already drawn before the app is installed.
		assertTrue(screen, screen.contains("Image [CLAIM_BUTTON] 606,141"));
		phone.install("app.game.poker");
		phone.tap(676, 163);
		screen = Player.waitFor(phone, "RewardPopup2", 5);
		assertTrue(screen, screen.contains("Label \"2500\""));
		// For example, from 50,000 the balance is now 57,500.
		assertEquals(chips + 1500 + 3500 + 2500, game.profile.chips);
		// Once claimed, the app's tile is gone from the list.
		assertFalse(screen, screen.contains("Label \"Poker\""));

		// With the day's videos used up, the out-of-videos popup's close cross opens the chips shop.
		phone.tap(626, 394);
		// A count of 0 under this key makes the next video tap find none left.
		game.preferences.putInteger(GameConstants.videoCountKey, 0);
		phone.tap(676, 255);
		Player.waitFor(phone, "exhausted your limit", 5);
		phone.tap(645, 375);
		Player.waitFor(phone, "ShopScreen", 5);
	}
}
