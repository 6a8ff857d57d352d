package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * Settings' GIVE FEEDBACK opens the mail chooser addressed to the feedback box, and Share opens the
 * share chooser; the app picked there gets the game's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFeedbackTest {
	@Test
	public void feedbackMailAndShare() {
		Phone phone = Player.offline();
		ResolveInfo mail = new ResolveInfo();
		mail.activityInfo = new ActivityInfo();
		mail.activityInfo.packageName = "org.example.mail";
		mail.activityInfo.name = "org.example.mail.Compose";
		mail.nonLocalizedLabel = "Mail";
		shadowOf(phone.activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);

		phone.tap(758, 440);
		Player.waitFor(phone, "Label \" GIVE FEEDBACK\"", 5);
		phone.tap(600, 190);
		Intent chooser = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent feedback = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("feedback@mail.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		phone.tap(550, 120);
		String screen = phone.screen();
		assertTrue(screen, screen.contains("text \"Share via\"") && screen.contains("item \"Mail\""));
		phone.press("Mail");
		Intent share = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals("org.example.mail.Compose", share.getComponent().getClassName());
		assertEquals("Hey I m playing Hearts Card Game from my phone.", share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
