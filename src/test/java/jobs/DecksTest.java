/*
 * Walks the shop's deck tabs by tapping, and checks the chips and the selected-deck preference
 * after each step. Buying Blue Wave takes its price from the balance and selects it. A country
 * deck below the player's level shows a lock and no buy button. An owned deck shows a use button,
 * and tapping it changes the stored selection.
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
 * The decks of the shop: buying a deck with chips, a deck locked above the player's level, and
 * switching between owned decks.
 */
@RunWith(RobolectricTestRunner.class)
public class DecksTest {
	@Test
	public void buysUsesAndShowsLockedDecks() {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		phone.tap(340, 30);
		Player.waitFor(phone, "Image [decks_tab]", 5);
		phone.tap(400, 325);
		Player.waitFor(phone, "Label \"Blue   Wave\"", 5);
		phone.tap(680, 190);
		Player.waitFor(phone, "You Have Bought Blue Wave pack", 5);
		// The purchase must leave exactly 25,000 chips.
		assertEquals(25000, game.profile.chips);
		// Buying also selects the deck, stored under its underscore name.
		assertEquals("Blue_Wave", game.preferences.getString(GameConstants.selectedDeckKey));
		phone.tap(624, 374);

		// Country decks unlock at level 5: a lock instead of the price.
		phone.tap(325, 385);
		String screen = Player.waitFor(phone, "Label \"Union   Jack\"", 5);
		assertTrue(screen, screen.contains("LockedLevelImage [locked_btn]"));
		// No buy button may appear on the locked tab.
		assertFalse(screen, screen.contains("[buy-min]"));

		phone.tap(625, 385);
		screen = Player.waitFor(phone, "Label \"Black   Mark\"", 5);
		// (?s) lets .* cross line breaks, so Blue Wave must come before a using marker somewhere
		// after it, while another deck offers use.
		assertTrue(screen, screen.matches("(?s).*Blue   Wave.*\\[using-min\\].*") && screen.contains("[use-min]"));
		phone.tap(680, 283);
		// The tap writes the new selection without any wait.
		assertEquals("Black_Mark", game.preferences.getString(GameConstants.selectedDeckKey));
	}
}
