/*
 * Follows the two sharing paths in settings and reads the intents the phone prints. The feedback
 * button leads straight to a mail chooser. Share shows a chooser that BACK dismisses, and picking
 * Mail on a second try sends the game's message to that app.
 */
package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * Settings' GIVE FEEDBACK opens the mail chooser addressed to the feedback box, and Share opens the
 * share chooser, which BACK closes; the phone's mail app picked there gets the game's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFeedbackTest {
	@Test
	public void feedbackMailAndShare() {
		Phone phone = Player.offline();
		phone.tap(758, 440);
		Player.waitFor(phone, "Label \" GIVE FEEDBACK\"", 5);
		phone.tap(600, 195);
		String screen = phone.screen();
		// The chooser is printed with its title, the wrapped SEND action, its MIME type and the
		// recipient.
		assertTrue(screen, screen.contains("intent android.intent.action.CHOOSER \"Send mail...\" android.intent.action.SEND"
				+ " plain/text \"feedback@mail.example\""));

		phone.tap(470, 157);
		screen = phone.screen();
		assertTrue(screen, screen.contains("text \"Share via\"") && screen.contains("item \"Mail\""));
		// BACK closes the chooser without a choice, so nothing is sent.
		phone.back();
		screen = phone.screen();
		assertFalse(screen, screen.contains("Share via"));
		// The share also closed settings, so the panel is opened again for the second attempt.
		phone.tap(758, 440);
		Player.waitFor(phone, "Label \" GIVE FEEDBACK\"", 5);
		phone.tap(470, 157);
		// press picks a chooser item by its label.
		phone.press("Mail");
		screen = phone.screen();
		// The chosen app receives SEND aimed at its own component, carrying the game's message.
		assertTrue(screen, screen.contains("intent android.intent.action.SEND text/plain phone.mail/.MainActivity"
				+ " \"Hey I m playing Hearts Card Game from my phone.\""));
	}
}
