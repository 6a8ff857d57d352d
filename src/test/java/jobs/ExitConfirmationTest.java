/*
 * Presses BACK on the home screen twice. After the first confirmation the app must keep running
 * with the dialog gone; after the second it must finish, which the screen dump reports as "app
 * finished".
 */
package jobs;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * BACK on the home screen asks "Are you sure you want to exit?": NO stays, YES finishes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitConfirmationTest {
	@Test
	public void backAsksBeforeExiting() {
		Phone phone = Phone.start();
		Player.waitFor(phone, "Image [offline]", 30);
		phone.back();
		Player.waitFor(phone, "Are you sure you want to exit?", 5);
		phone.tap(500, 170);
		String screen = phone.screen();
		// Both texts being absent shows that the answer closed the dialog and did not finish the
		// app.
		assertFalse(screen, screen.contains("Are you sure") || screen.contains("app finished"));
		phone.back();
		Player.waitFor(phone, "Are you sure you want to exit?", 5);
		phone.tap(300, 170);
		// The other answer must finish the app within five seconds.
		Player.waitFor(phone, "app finished", 5);
	}
}
