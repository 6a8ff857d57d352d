/*
 * Primes the review counter before the first login, then answers the rate dialog in the lobby. It
 * checks the store intent the phone printed and the reviewed flag in preferences.
 */
package jobs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameConstants;
import app.game.GameContext;
import phone.Phone;

/**
 * Rate us: after a finished game (which leaves the review counter at 2) the lobby shows the rate
 * dialog; Good, then Rate us opens the store page and the game is marked reviewed.
 */
@RunWith(RobolectricTestRunner.class)
public class RateUsTest {
	@Test
	public void rateUsOpensTheStorePage() {
		Phone phone = Phone.start();
		Player.waitFor(phone, "Image [offline]", 30);
		GameContext game = Player.game(phone);
		// Written before the login tap, so the lobby reached afterwards already sees the counter
		// at 2.
		game.preferences.putInteger(GameConstants.showReviewKey, 2);
		phone.tap(570, 60);
		Player.waitFor(phone, "WelcomePopup 0,0", 10);
		phone.tap(627, 384);
		// The coordinates in the label text are where it is drawn, and the tap that follows falls
		// inside that label.
		Player.waitFor(phone, "Label \"Good\" 262,171", 5);
		phone.tap(290, 185);
		Player.waitFor(phone, "Label \"Rate us\" 248,151", 5);
		phone.tap(290, 166);
		String screen = phone.screen();
		// The tap on Rate us must also close the rate stage.
		assertTrue(screen, !screen.contains("RateUsStage"));
		// The store page is an ACTION_VIEW intent for the market URI of the game's package, as the
		// phone prints it.
		assertTrue(screen, screen.contains("intent android.intent.action.VIEW market://details?id=" + GameConstants.heartsPackage));
		assertTrue(game.preferences.getBoolean(GameConstants.reviewedKey, false));
	}
}
