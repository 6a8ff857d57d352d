/*
 * Opens settings from the lobby, turns off every switch and checks that each was stored. It then
 * opens and closes the rules, and answers the exit question both ways. Fixed half-second waits
 * stand in for a text to wait on where the panel has none.
 */
package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameConstants;
import app.game.GameContext;
import phone.Phone;

/**
 * The settings panel of an offline player: the four switches, the rules, and the exit
 * confirmation; no logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void switchesRulesAndExit() {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		phone.tap(758, 440);
		String screen = Player.waitFor(phone, "Label \"VIBRATION\"", 5);
		// Logging out is for online players only.
		assertFalse(screen, screen.contains("LOGOUT"));
		// One tap per switch. Each switch starts on, so each tap turns it off.
		phone.tap(656, 364);
		phone.tap(656, 329);
		phone.tap(661, 289);
		phone.tap(656, 249);
		// With true as the default, a key that was never written fails the check, so each switch
		// must have stored false.
		assertFalse(game.preferences.getBoolean(GameConstants.soundKey, true));
		assertFalse(game.preferences.getBoolean(GameConstants.musicKey, true));
		assertFalse(game.preferences.getBoolean(GameConstants.dailyBonusKey, true));
		assertFalse(game.preferences.getBoolean(GameConstants.vibrateKey, true));
		// All four switches must now draw their off sprite.
		assertTrue(phone.screen().contains("sprite off_button x4"));

		phone.tap(470, 115);
		Player.waitFor(phone, "Label \"Hearts   :   Rules   and   basics\"", 5);
		phone.tap(694, 414);
		// Closes the rules, then opens settings again for the exit step.
		phone.tap(758, 440);
		phone.waitSeconds(0.5);

		phone.tap(466, 69);
		Player.waitFor(phone, "Are you sure you want to exit?", 5);
		// The first answer must keep the app running and close the question, so neither text may
		// remain.
		phone.tap(500, 170);
		screen = phone.screen();
		assertFalse(screen, screen.contains("Are you sure") || screen.contains("app finished"));
		// The refusal closed the panel, so settings is opened again before asking a second time.
		phone.tap(758, 440);
		phone.waitSeconds(0.5);
		phone.tap(466, 69);
		Player.waitFor(phone, "Are you sure you want to exit?", 5);
		// The other answer ends the app, which the phone reports as "app finished".
		phone.tap(300, 170);
		Player.waitFor(phone, "app finished", 5);
	}
}
