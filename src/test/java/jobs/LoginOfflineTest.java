/*
 * From a fresh start, taps the offline button, waits for the welcome popup's 50,000 Chips label,
 * and closes the popup. It then waits for the lobby's chips bar and checks the profile holds
 * exactly that amount.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * Loading to the home screen, then an offline login: a first run shows the welcome popup with the
 * 50,000 boot chips and lands in the lobby with them on the bar.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginOfflineTest {
	@Test
	public void firstOfflineLoginGivesBootChips() {
		Phone phone = Phone.start();
		Player.waitFor(phone, "Image [offline]", 30);
		phone.tap(570, 60);
		Player.waitFor(phone, "Label \"50,000 Chips\"", 10);
		phone.tap(627, 384);
		Player.waitFor(phone, "ChipsLabel [chip_bar]", 10);
		// The profile balance must equal the welcome popup's figure.
		assertEquals(50000, Player.game(phone).profile.chips);
	}
}
