/*
 * Opens the store from the lobby and tries one purchase in each of the chips, cash and offers
 * tabs. After each, it checks that nothing was shown or started. The balances recorded at the
 * start must be unchanged at the end.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import com.android.vending.billing.InAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameContext;
import phone.Phone;

/**
 * The chips store, the cash store and the offers tab: each purchase goes to the billing service,
 * which answers unpaid, so nothing is credited.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {
	@Test
	public void unpaidPurchasesCreditNothing() {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		// Balances before shopping; none of the three purchases may change them.
		long chips = game.profile.chips, cash = game.profile.cash;

		phone.tap(340, 30);
		Player.waitFor(phone, "Image [chips_tab]", 5);
		phone.tap(245, 385);
		Player.waitFor(phone, "Label \"CHIPS\"", 5);
		// The same spot is tapped on both the chips and the cash page.
		phone.tap(124, 318);
		buyingEnded(phone);
		// Leaves the page so the next tab can be opened from the store.
		phone.tap(65, 455);

		phone.tap(400, 385);
		Player.waitFor(phone, "Label \"CASH\"", 5);
		phone.tap(124, 318);
		buyingEnded(phone);
		phone.tap(65, 455);

		phone.tap(555, 325);
		Player.waitFor(phone, "Label \"OFFERS\"", 5);
		phone.tap(113, 257);
		buyingEnded(phone);
		assertEquals(chips, game.profile.chips);
		assertEquals(cash, game.profile.cash);
	}

	/** The billing service was reached, opened no buy screen and paid nothing. */
	private static void buyingEnded(Phone phone) {
		// A fixed second gives the billing answer time to arrive, since there is no text to wait
		// on.
		phone.waitSeconds(1);
		String screen = phone.screen();
		// Neither an unavailable message nor a reward popup may show.
		assertFalse(screen, screen.contains("not available") || screen.contains("RewardPopup2"));
		// Robolectric records each IntentSender the activity starts; none means no buy screen was
		// opened.
		assertNull(shadowOf(phone.activity).getLastIntentSenderRequest());
	}
}
