package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import phone.Phone;

/**
 * The daily offers notification: leaving the game arms a daily alarm; when it goes off, the phone
 * shows the day's offer (Thursdays have none).
 */
@RunWith(RobolectricTestRunner.class)
public class OffersNotificationJobTest {
	@Test
	public void alarmSetOnExitShowsTheDaysOffer() throws Exception {
		Phone phone = Player.offline();
		phone.tap(758, 440);
		Player.waitFor(phone, "Label \"VIBRATION\"", 5);
		phone.tap(466, 4);
		Player.waitFor(phone, "Are you sure you want to exit?", 5);
		phone.tap(300, 170);
		Player.waitFor(phone, "app finished", 5);
		// The system takes the finished game's window down.
		phone.activity.getWindowManager().removeViewImmediate(phone.activity.getWindow().getDecorView());
		AlarmManager alarms = (AlarmManager) phone.activity.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertNotNull(alarm);
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		String screen = phone.screen();
		boolean thursday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY;
		assertEquals(screen, !thursday, screen.contains("notification \""));
	}
}
