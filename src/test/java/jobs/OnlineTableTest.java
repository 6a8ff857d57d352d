/*
 * Drives a guest from the home screen to a dealt online table by tapping fixed screen coordinates
 * and waiting on the text the phone prints of its screen. It then checks the seats and chips
 * through the game state that Player.game reads from the activity. Each tap relies on the wait
 * before it having found its screen, since a coordinate only hits the intended control on that
 * screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelrezo.hearts.model.ProfileData;

import app.game.GameContext;
import app.game.PlayScreen3;
import phone.Phone;

/**
 * The online table of a guest: play now, a city, "Joining Table...", then the table with the three
 * opponents that the server names, the cards dealt and the player's quarter of the pot paid; an
 * opponent's profile opens and closes, and the hand goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTableTest {
	@Test
	public void guestSitsWithTheServersThreeBots() {
		Phone phone = Phone.start();
		Player.waitFor(phone, "Image [guest]", 30);
		phone.tap(230, 60);
		Player.waitFor(phone, "MenuTile [play now]", 10);
		phone.waitSeconds(1);
		phone.tap(90, 240);
		Player.waitFor(phone, "Image [play]", 5);
		phone.waitSeconds(1.5);
		phone.tap(130, 220);
		Player.waitFor(phone, "Image [singapore] 200,90", 5);
		phone.tap(400, 240);
		// Up to 20 s here, because joining goes through the server before the deal.
		String screen = Player.waitFor(phone, "sprite arrow", 20);
		// split(...).length - 1 counts how often a name appears: three sprites give four pieces.
		// The screen is the assert message, so a wrong count prints the whole dump.
		assertEquals(screen, 3, screen.split("sprite gola__black_patti").length - 1);
		// Thirteen sprites of the deck image: 52 cards shared by four players.
		assertEquals(screen, 13, screen.split("sprite data/decks/Black_Mark_deck.png").length - 1);

		GameContext game = Player.game(phone);
		assertTrue(game.getScreen() instanceof PlayScreen3);
		for (int i = 0; i < 3; i++) {
			// The seats are keyed "bot0" to "bot2", and each value is cast to ProfileData.
			ProfileData bot = (ProfileData) game.botSeats.get("bot" + i);
			assertTrue(bot.isBot);
			assertNotEquals(game.profile.name, bot.name);
		}
		// Singapore, the dearest city the 50,000 chips afford, takes them all: a quarter of its pot.
		assertEquals(0L, game.profile.chips);

		// Taps a seat to open its profile; the next tap hits the dialog's close control.
		phone.tap(745, 240);
		Player.waitFor(phone, "ProfileDialog", 5);
		phone.tap(694, 404);
		screen = Player.waitFor(phone, "sprite arrow", 5);
		// The arrow showing again means the table is back, and the dialog's name being gone proves
		// it closed.
		assertFalse(screen, screen.contains("ProfileDialog"));
	}
}
