/*
 * Drives the game through a simulated phone to check the profile's achievements panel and the
 * popup for a won achievement. The first half opens the panel, reads its labels, closes it, and
 * compares the count of managed textures before and after. The second half marks billing as paid,
 * buys chips in the shop, and hands the purchase result back to the activity. The paid flag is
 * switched on through a static call, so the @After hook switches it off again after the test,
 * whether or not the test passed.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;

import com.android.vending.billing.InAppBillingService;
import com.badlogic.gdx.graphics.Texture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboIntentSender;

import app.game.GameContext;
import phone.Phone;

/**
 * The achievements panel of the profile, and the popup of an achievement won: owning a million
 * chips after buying them (the test pays).
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
	@After
	public void unpaid() {
		InAppBillingService.setPaidForTest(false);
	}

	@Test
	public void panelListsAchievementsAndAWonOneIsShown() {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		phone.tap(45, 435);
		Player.waitFor(phone, "Label \"Achievement\"", 5);
		// Counted with the profile open but the panel not yet shown, so the comparison at close
		// measures only the panel's own textures.
		int textures = Texture.getNumManagedTextures();
		phone.tap(150, 30);
		String screen = Player.waitFor(phone, "AchievementsPanel", 5);
		assertTrue(screen, screen.contains("Label \"Regular   1\"") && screen.contains("Label \"Play 1 game\""));
		// None earned yet, and the last of the 97 (a column of one) is listed too.
		assertTrue(screen, screen.contains("Label \"0/") && screen.contains("Label \"Level   130\""));
		phone.tap(724, 446);
		// The close is given a second before the textures are counted again.
		phone.waitSeconds(1);
		assertEquals("the closed panel's icons are released", textures, Texture.getNumManagedTextures());

		InAppBillingService.setPaidForTest(true);
		phone.tap(600, 30);
		Player.waitFor(phone, "Image [chips_tab]", 5);
		phone.tap(245, 385);
		Player.waitFor(phone, "Label \"CHIPS\"", 5);
		// Read just before the buy, so the expected total does not depend on what the offline
		// start granted.
		long chips = game.profile.chips;
		phone.tap(492, 318);
		// The buy tap starts an intent sender; the saved intent of its pending intent is what the
		// purchase screen would return.
		PendingIntent buyScreen = ((RoboIntentSender) shadowOf(phone.activity).getLastIntentSenderRequest().intentSender).getPendingIntent();
		// Answers that request as a completed purchase, with request code 10001, RESULT_OK and the
		// saved intent as data.
		shadowOf(phone.activity).callOnActivityResult(10001, Activity.RESULT_OK, shadowOf(buyScreen).getSavedIntent());
		screen = Player.waitFor(phone, "AchievementPopup", 5);
		assertTrue(screen, screen.contains("Label \"Rich   2\""));
		// The bought 1,000,000 plus 4000 more; for example, from 50,000 the profile must read
		// 1,054,000.
		assertEquals(chips + 1000000 + 4000, game.profile.chips);
	}
}
