/*
 * Exits through the settings panel's exit button and its confirmation, then checks that an alarm
 * was armed and whether the dump shows a notification. Whether an offer appears depends on the
 * weekday, so the test reads today from the calendar and expects a notification on every day
 * except Thursday.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * The daily offers notification: leaving the game arms a daily alarm; when it goes off, the phone
 * shows the day's offer (Thursdays have none).
 */
@RunWith(RobolectricTestRunner.class)
public class OffersNotificationJobTest {
	@Test
	public void alarmSetOnExitShowsTheDaysOffer() {
		Phone phone = Player.offline();
		phone.tap(758, 440);
		Player.waitFor(phone, "Label \"VIBRATION\"", 5);
		phone.tap(466, 69);
		Player.waitFor(phone, "Are you sure you want to exit?", 5);
		phone.tap(300, 170);
		Player.waitFor(phone, "app finished", 5);
		// The alarm must be set by the time the app has finished.
		assertTrue(phone.alarm());
		String screen = phone.screen();
		boolean thursday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY;
		// The boolean comparison requires a notification line exactly when today is not Thursday.
		assertEquals(screen, !thursday, screen.contains("notification \""));
	}
}
