/*
 * Logs in with Facebook, then uses the lobby's top button to go offline and back online,
 * confirming each dialog. Each switch is waited for through its progress label and then the
 * opposite button's label, after which loginMode on the shared GameContext must match. Between the
 * two switches, BACK and Play Offline re-enter the lobby through the welcome popup.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameContext;
import phone.Phone;

/**
 * The lobby's Go Offline and Go Online buttons with their confirmation, for a Facebook player:
 * going offline leaves the online account for the offline purse, going online logs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class GoOfflineOnlineTest {
	@Test
	public void goOfflineThenOnline() {
		Phone phone = Phone.start();
		Player.waitFor(phone, "FacebookLoginImage [facebook]", 30);
		phone.tap(400, 180);
		Player.waitFor(phone, "Label \"Go Offline\"", 10);
		phone.waitSeconds(1);
		GameContext game = Player.game(phone);

		phone.tap(613, 30);
		Player.waitFor(phone, "Label \"You are about To GO   OFFLINE. \\n Continue?\"", 5);
		phone.tap(320, 150);
		Player.waitFor(phone, "Label \"Disconnecting...\"", 5);
		Player.waitFor(phone, "Label \"Go Online\"", 5);
		// The mode already reads OFFLINE once the Go Online label shows.
		assertEquals(GameContext.LoginMode.OFFLINE, game.loginMode);

		phone.waitSeconds(2);
		phone.back();
		Player.waitFor(phone, "Label \" Play Offline\"", 5);
		phone.tap(400, 105);
		Player.waitFor(phone, "WelcomePopup 0,0", 5);
		// Closes the welcome popup before the top button is tapped.
		phone.tap(627, 384);
		phone.tap(613, 30);
		Player.waitFor(phone, "Label \"You are about To GO   ONLINE. \\n Continue?\"", 5);
		phone.tap(320, 150);
		Player.waitFor(phone, "Label \"Connecting Via  Facebook...\"", 5);
		Player.waitFor(phone, "Label \"Go Offline\"", 10);
		assertEquals(GameContext.LoginMode.ONLINE, game.loginMode);
		// Going online logs in again as the same Facebook user.
		assertEquals("Local Player", game.profile.name);
	}
}
