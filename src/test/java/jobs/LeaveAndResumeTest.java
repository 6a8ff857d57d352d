/*
 * Plays a Rapid Hands 2 game with OfflineGameTest's helpers up to the second hand's pass, records
 * the hand, leaves with Save, and comes back through the city panel. The resumed hand must match
 * card for card, and the balance set while away must survive the resume. The game is then played
 * out, and a new one is started from the results, checking that the fee is taken once.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameContext;
import phone.Phone;

/**
 * Leaving a Rapid Hands 2 table at the second hand's pass with Save keeps the game: entering the
 * city again from Play offers CONTINUE GAME, and Yes brings back the same hand with the table's
 * exit button, no second fee and the game's own mode (its second hand ends it). New Game at the
 * end deals a new game at the same city, the bet taken once.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveAndResumeTest {
	@Test
	public void savedGameContinuesThenNewGame() throws ReflectiveOperationException {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		OfflineGameTest.sitAtRapidHandsTwo(phone);
		OfflineGameTest.play(phone, "Label \"Next Hand\" 546,56");
		phone.tap(610, 71);
		// The pass arrow marks the second hand's deal, and 30 frames are drawn before the cards
		// are read.
		OfflineGameTest.until(phone, 30, "sprite arrow 370,190");
		for (int i = 0; i < 30; i++) {
			phone.frame();
		}
		// Height 112 selects the hand cards, not the trick cards.
		List<int[]> hand = OfflineGameTest.cards(phone.screen(), 112);
		phone.tap(758, 438);
		Player.waitFor(phone, "Label \"LEAVE TABLE?\"", 5);
		phone.tap(560, 146);
		Player.waitFor(phone, "MenuTile [play now]", 10);
		// The table left took its background texture with it.
		assertEquals(0, Player.textures("data/bg/"));
		// A known balance makes a second fee visible, since it must still read 70000 after the
		// resume.
		game.profile.setChips(70000);
		phone.waitSeconds(1);
		phone.tap(90, 240);
		phone.waitSeconds(0.5);
		phone.tap(130, 220);
		phone.waitSeconds(1.5);
		phone.tap(400, 240);
		Player.waitFor(phone, "Label \"CONTINUE   GAME\"", 5);
		phone.tap(320, 147);
		OfflineGameTest.until(phone, 10, "sprite arrow 370,190");
		String screen = OfflineGameTest.until(phone, 5, "sprite exit 750,430");
		assertEquals(70000, game.profile.chips);
		List<int[]> resumed = OfflineGameTest.cards(screen, 112);
		assertEquals(hand.size(), resumed.size());
		for (int i = 0; i < hand.size(); i++) {
			// Each card is reduced to suit*13 + rank column; for example, suit 2 column 5 gives
			// 31, compared in dump order.
			assertEquals(hand.get(i)[0] * 13 + hand.get(i)[1], resumed.get(i)[0] * 13 + resumed.get(i)[1]);
		}

		// Play must end at View Result, so the resumed game's second hand is its last.
		screen = OfflineGameTest.play(phone, "Label \"Next Hand\" 546,56", "Label \"View Result\" 328,55");
		assertTrue(screen, screen.contains("View Result"));
		phone.tap(400, 70);
		screen = OfflineGameTest.until(phone, 10, "ResultDialog ", "BustedPopup");
		// 51000 before New Game and 1000 after shows the 50,000 bet was taken once.
		game.profile.setChips(51000);
		OfflineGameTest.tapNewGame(phone, screen);
		OfflineGameTest.until(phone, 30, "sprite arrow 370,190");
		assertEquals(1000, game.profile.chips);
	}
}
