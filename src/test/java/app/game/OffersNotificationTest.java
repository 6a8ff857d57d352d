/*
 * Fires the offers receiver under three default time zones at the two ends of the UTC range. Each
 * time it checks notification id 1 against the weekday that zone's calendar shows. The expected
 * title is looked up in a table indexed from Sunday, where null means no notification.
 * Notifications are cleared before each run, and the default zone is restored afterwards even on
 * failure.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.weltavik.card.game.free.OffersNotification;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The daily offer notification: its offer is the one of the weekday, none on Thursday. Time zones
 * from UTC-12 to UTC+14 give two or three different weekdays at one moment.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersNotificationTest {
	/**
	 * Indexed by DAY_OF_WEEK minus SUNDAY, so 0 is Sunday and 6 is Saturday. The null at index 4
	 * is Thursday.
	 */
	private static final String[] TITLES = { "Sunday Bonanza", "Monday Blues", "Tuesday Rush", "Wednesday Heat", null,
			"Friday Madness", "Lazy Weekend" };

	@Test
	public void offerIsTheWeekdays() {
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		TimeZone saved = TimeZone.getDefault();
		try {
			// Etc/GMT+12 is UTC-12 and Etc/GMT-14 is UTC+14, because the sign in these zone names
			// is reversed.
			for (String zone : new String[] { "Etc/GMT+12", "UTC", "Etc/GMT-14" }) {
				TimeZone.setDefault(TimeZone.getTimeZone(zone));
				// Cleared so a notification left from the previous zone is not read as this
				// zone's, and on Thursday none is found.
				manager.cancelAll();
				// The weekday is read from the same default zone the receiver will use.
				String title = TITLES[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
				new OffersNotification().onReceive(context, new Intent());
				Notification notification = shadowOf(manager).getNotification(1);
				if (title == null) {
					assertNull(zone, notification);
				} else {
					assertEquals(zone, title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
				}
			}
		} finally {
			TimeZone.setDefault(saved);
		}
	}
}
