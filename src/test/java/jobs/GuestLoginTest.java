/*
 * Taps the guest button, waits for its connecting label and then the lobby, and checks the guest
 * mode, the account the server created, and its purse. The name and the 50,000 chips come from the
 * profile server's reply. The id is checked only for its "HRTS_" prefix.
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
 * Guest login: the home screen's guest button creates an account on the profile server and opens
 * the online lobby with the server's purse.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestLoginTest {
	@Test
	public void guestGetsAServerAccountAndTheOnlineLobby() {
		Phone phone = Phone.start();
		Player.waitFor(phone, "Image [guest]", 30);
		phone.tap(230, 60);
		Player.waitFor(phone, "Label \"Connecting Via Guest...\"", 5);
		String screen = Player.waitFor(phone, "MenuTile [play now]", 10);
		// A guest lands in the online lobby, which offers Go Offline.
		assertTrue(screen, screen.contains("Label \"Go Offline\""));
		GameContext game = Player.game(phone);
		assertEquals(GameContext.LoginMode.GUEST, game.loginMode);
		assertEquals("Guest_4e61", game.profile.name);
		// Only the prefix is fixed, and the assertion message shows the id if it fails.
		assertTrue(game.profile.id, game.profile.id.startsWith("HRTS_"));
		assertEquals(50000L, game.profile.chips);
	}
}
