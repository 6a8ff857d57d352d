/*
 * Boots the whole app on a simulated phone, waits for the home screen, and enters offline play. It
 * then drives purchases and video rewards through MainActivity and reads the profile's chips.
 * Every action is followed by phone.frame so the work it queues runs before the assertions. The
 * billing service's paid flag is reset after each test, so one test's purchase does not carry into
 * another.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;

import com.android.vending.billing.InAppBillingService;
import com.weltavik.card.game.free.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboIntentSender;

import phone.Phone;

/**
 * Chips paid for by the player: in-app purchases through the billing service stand-in, and the
 * reward for watching a video, on the phone stand-in with an offline profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
	private Phone phone;
	private MainActivity activity;
	private GameContext game;

	@Before
	public void startOffline() {
		phone = Phone.start();
		activity = (MainActivity) phone.activity;
		game = MainActivity.getGameState(activity);
		// Polls up to 300 times at a tenth of a second each, at most 30 simulated seconds, for the
		// home screen to appear.
		for (int i = 0; i < 300 && !(game.getScreen() instanceof HomeScreen); i++) {
			phone.waitSeconds(0.1);
		}
		((HomeScreen) game.getScreen()).playOffline();
		phone.frame();
	}

	@After
	public void unpaid() {
		InAppBillingService.setPaidForTest(false);
	}

	@Test
	public void unpaidPurchaseCreditsNothingAndPaidOneCreditsItsProduct() {
		long chips = game.profile.chips;
		activity.showPopup("iap_50000chips", game);
		phone.frame();
		// While unpaid, no buy screen is launched and the chips stay the same.
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
		assertEquals(chips, game.profile.chips);

		InAppBillingService.setPaidForTest(true);
		activity.showPopup("iap_50000chips", game);
		phone.frame();
		// The buy screen answers with what the service put in its intent.
		PendingIntent buyScreen = ((RoboIntentSender) shadowOf(activity).getLastIntentSenderRequest().intentSender).getPendingIntent();
		shadowOf(activity).callOnActivityResult(10001, Activity.RESULT_OK, shadowOf(buyScreen).getSavedIntent());
		phone.frame();
		assertEquals(chips + 50000, game.profile.chips);
	}

	@Test
	public void eachCompletedVideoPaysOnce() {
		long chips = game.profile.chips;
		activity.showVideoAd(new BonusRewardListener(null, game));
		phone.frame();
		assertEquals(chips + GameConstants.videoRewardChips, game.profile.chips);
		// A completion without a video started pays nothing more.
		activity.adsListener.onVideoCompleted("default", false);
		phone.frame();
		assertEquals(chips + GameConstants.videoRewardChips, game.profile.chips);
		activity.showVideoAd(new BonusRewardListener(null, game));
		phone.frame();
		// A second shown video pays again, so each completion that follows a show is paid exactly
		// once.
		assertEquals(chips + 2 * GameConstants.videoRewardChips, game.profile.chips);
	}
}
