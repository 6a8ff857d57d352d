/*
 * Spins the free daily wheel with its random source fixed, then checks the prize is paid once. A
 * second opening must offer no free spin. While it opens, System.out is captured so the
 * videos-used-up report can be counted. Both the random source and System.out are process-wide, so
 * each is restored in a finally block.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameConstants;
import app.game.GameContext;
import phone.Phone;

/**
 * The daily spin: one free spin a day, its prize paid once.
 */
@RunWith(RobolectricTestRunner.class)
public class SpinTest {
	@Test
	public void freeSpinPaysItsPrizeOnce() {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		// The balance before the spin; the prize is checked against it.
		long chips = game.profile.chips;
		phone.tap(768, 32);
		Player.waitFor(phone, "Spin Available 1", 5);
		// The wheel stops where its random source says: here on its first prize, 500 chips.
		Random wheel = MathUtils.random;
		// Every nextInt returns 0 while this override is in place, which stops the wheel on its
		// first prize.
		MathUtils.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		try {
			phone.tap(568, 133);
			// Up to 120 s, for the wheel to spin until it stops. In Java, "\\n" is a backslash and
			// an n, which is how the dump prints the label's line break.
			String screen = Player.waitFor(phone, "Congratulation You have won\\n 500Chips", 120);
			assertFalse(screen, screen.contains("Spin Available"));
		} finally {
			// Restored even when the wait fails, so later code does not keep a random source that
			// always gives 0.
			MathUtils.random = wheel;
		}
		assertEquals(chips + 500, game.profile.chips);
		phone.waitSeconds(4);
		// Checked again after four more seconds, so a second payment during those frames would
		// fail the test.
		assertEquals(chips + 500, game.profile.chips);

		// Opened again the same day, the wheel has no free spin left; with the day's videos used
		// up, it asks for cash and reports them used up once.
		game.preferences.putInteger(GameConstants.videoCountKey, 0);
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// An autoflushing PrintStream, so each println lands in the buffer before it is read.
		System.setOut(new PrintStream(log, true));
		String screen;
		try {
			// Closes the prize popup, then opens the wheel again.
			phone.tap(686, 390);
			phone.tap(768, 32);
			screen = Player.waitFor(phone, "RewardState", 5);
		} finally {
			// Restored before any assert, so a failure still prints to the real output.
			System.setOut(out);
		}
		assertTrue(screen, screen.contains("Label \"Spin for win\"") && !screen.contains("Spin Available"));
		assertTrue(screen, screen.contains("Spend your Cash to Spin!"));
		// split with limit -1 keeps trailing empty strings, so a report at the very end of the log
		// still counts; one report gives two pieces.
		assertEquals(1, log.toString().split("EXHAUSTED", -1).length - 1);
	}
}
