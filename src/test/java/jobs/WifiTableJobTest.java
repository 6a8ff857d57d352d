/*
 * Runs two phones: the host in this JVM, and a second java process running phone.Start that is
 * driven by lines on its standard input and watched through its output. A reader thread appends
 * that output to printed; second() and guestScreen() search it, and keepSecondDrawing() queues
 * waits so the second phone keeps running frames. Each command makes it print a "> " prompt line,
 * so prompts counted against sent tell whether it has answered everything. The host only advances
 * through its own waits and taps, so both phones move only while this test loops. quit() ends the
 * process after the test.
 */
package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameContext;
import phone.Phone;

/**
 * A Wi-Fi table hosted by this phone (127.0.0.2) and joined by a second phone started beside it
 * (127.0.0.3, fed commands on its standard input): the host adds two bots, the table fills, both
 * phones are dealt, both players pass and play the hand card by card to its result, and when the
 * host leaves in the next hand, the guest sees the game's result.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTableJobTest {
	/**
	 * Null until startSecondPhone runs, so quit skips it when the test failed before that.
	 */
	private Process second;
	/**
	 * The second phone's standard input, one command per line.
	 */
	private Writer commands;
	/**
	 * Everything the second phone has printed, appended by the reader thread. It is a StringBuffer
	 * because that thread and the test thread share it.
	 */
	private final StringBuffer printed = new StringBuffer();
	/**
	 * The phone in this JVM. second() also keeps it drawing while it waits on the other phone.
	 */
	private Phone host;
	/**
	 * Commands written so far, including waits. It is compared with the printed prompts and with
	 * guestScreen's argument.
	 */
	private int sent;

	@After
	public void quit() throws IOException {
		if (second != null) {
			// Asks the second phone to end, then allows it 60 s before killing it, so no java
			// process outlives the test.
			send("quit");
			try {
				if (!second.waitFor(60, java.util.concurrent.TimeUnit.SECONDS)) {
					second.destroy();
				}
			} catch (InterruptedException e) {
				// Interrupted while waiting: the process is killed rather than left running.
				second.destroy();
			}
		}
	}

	@Test
	public void hostAddsABotGuestJoinsTheyPlayAHandAndTheHostLeaves() throws IOException, ReflectiveOperationException {
		host = Player.offline();
		// Started early so the second JVM's slow start overlaps the host's table setup.
		startSecondPhone();
		host.waitSeconds(1);
		host.tap(240, 240);
		Player.waitFor(host, "Label \"Create New Table\"", 5);
		host.tap(400, 260);
		Player.waitFor(host, "Image [singapore] 200,90", 5);
		host.tap(400, 240);
		Player.waitFor(host, "sprite button_bg 335,85", 10);
		host.tap(400, 104);
		// Two taps on the same control, after which the game holds three entries in botSeats.
		host.tap(400, 104);
		GameContext game = Player.game(host);
		assertEquals(3, game.botSeats.size());

		// An empty command sends nothing and only waits for the home screen. The 60 s allow for
		// the new JVM starting up.
		second("", "Image [offline]", 60);
		second("tap 570 60", "WelcomePopup 0,0", 10);
		second("tap 627 384", "MenuTile [wifi]", 10);
		// A one-second wait checked by a text that is already there, so the lobby's buttons settle
		// before the next tap.
		second("wait 1", "MenuTile [wifi]", 5);
		second("tap 240 240", "Label \"Join Table\"", 5);
		second("tap 400 205", "text \"Enter Table Id\"", 10);
		// An empty text is always contained, so this only sends the line and returns at once.
		second("type 2", "", 5);
		// The table's "Joinning Table..." label may come and go between two prints: the deal is what is waited for.
		String dealt = second("press OK", "sprite arrow", 40);
		assertEquals(dealt, 13, dealt.split("sprite data/decks/Black_Mark_deck.png").length - 1);
		String screen = Player.waitFor(host, "sprite arrow", 10);
		// After the join, botSeats holds four entries.
		assertEquals(4, game.botSeats.size());
		assertEquals(screen, 13, screen.split("sprite data/decks/Black_Mark_deck.png").length - 1);

		// Each stays null until that phone shows the hand's result, and the loop runs until both
		// are read.
		int[] hostHand = null, guestHand = null;
		// The command count at the guest's last tap. guestScreen only returns screens printed
		// after it, so no move is made twice on one old screen.
		int guestActed = sent;
		// Five minutes for the whole hand.
		long end = System.currentTimeMillis() + 300000;
		while (hostHand == null || guestHand == null) {
			if (System.currentTimeMillis() > end) {
				fail("hand not finished:\n" + host.screen() + "\nthe second phone:\n" + guestScreen(0));
			}
			host.waitSeconds(0.2);
			screen = host.screen();
			int[] tap = move(screen);
			if (screen.contains("ResultDialog2") && screen.contains("Label \"Hand 1\"")) {
				// Once its result is read, the host stops tapping, but the loop still drives the
				// guest.
				hostHand = OfflineGameTest.row(screen, "Hand 1");
			} else if (hostHand == null && tap != null) {
				host.tap(tap[0], tap[1]);
			}
			// The guest only advances while it has commands; this queues a wait if it has answered
			// all of them.
			keepSecondDrawing();
			String guest = guestScreen(guestActed);
			// With no new screen yet, or the guest's result already read, there is nothing more to
			// do this round.
			if (guest == null || guestHand != null) {
				continue;
			}
			tap = move(guest);
			if (guest.contains("ResultDialog2") && guest.contains("Label \"Hand 1\"")) {
				guestHand = OfflineGameTest.row(guest, "Hand 1");
			} else if (tap != null) {
				send("tap " + tap[0] + " " + tap[1]);
				// The next guest move must wait for the screen printed after this tap.
				guestActed = sent;
			}
		}
		// Each phone lists its own seat first: the same four scores, 26 points in all (78 when one shoots the moon).
		int sum = 0;
		for (int points : hostHand) {
			sum += points;
		}
		// A hand gives 26 points in all; when one player shoots the moon, each of the other three
		// gets 26, making 78.
		assertTrue(sum == 26 || sum == 78);
		java.util.Arrays.sort(hostHand);
		java.util.Arrays.sort(guestHand);
		// Sorted, because the same four scores arrive in a different seat order on each phone.
		assertArrayEquals(hostHand, guestHand);

		// The next hand is dealt on both phones, then the host leaves.
		second("", "sprite arrow 370,190", 30);
		Player.waitFor(host, "sprite arrow 370,190", 10);
		host.tap(758, 438);
		Player.waitFor(host, "Label \"If you leave now you lose\"", 5);
		// Confirms leaving, which takes the host back to the lobby.
		host.tap(320, 150);
		Player.waitFor(host, "MenuTile [wifi]", 10);
		// The table left took its background texture with it.
		assertEquals(0, Player.textures("data/bg/"));
		// No command is sent to the guest here; it has to learn from the table that the host left.
		String result = second("", "ResultDialog2", 15);
		assertTrue(result, result.contains("Label \"Hand 1\"") && result.contains("Label \"View Result\""));
	}

	/** The tap a player makes on this screen: a card to pass, the pass arrow, or a card to play on its turn; null when there is none. */
	private static int[] move(String screen) {
		// While passing, the move is the leftmost card not yet raised, tapped at 27 right of its
		// card[2] value and at height 60. Once three cards are raised, it is the arrow at 400,220.
		if (screen.contains("sprite arrow 370,190")) {
			int[] next = nextToPass(screen);
			return next == null ? new int[]{400, 220} : new int[]{next[2] + 27, 60};
		}
		// A green border marks this phone's turn. OfflineGameTest.choose picks from the two lists
		// read at 112 and 98, and the tap lands 27 and 50 inside the chosen card's card[2] and
		// card[3].
		if (screen.contains("sprite green_border")) {
			int[] card = OfflineGameTest.choose(OfflineGameTest.cards(screen, 112), OfflineGameTest.cards(screen, 98));
			return new int[]{card[2] + 27, card[3] + 50};
		}
		return null;
	}

	/** The next card to pick for the pass (the leftmost one not raised yet), or null once three are raised. */
	private static int[] nextToPass(String screen) {
		int raised = 0;
		int[] next = null;
		for (int[] card : OfflineGameTest.cards(screen, 112)) {
			// A card whose card[3] is over 15 counts as raised; the first one that is not becomes
			// the candidate.
			if (card[3] > 15) {
				raised++;
			} else if (next == null) {
				next = card;
			}
		}
		// For example, two raised cards plus a candidate return that card, while three raised
		// return null, so move taps the arrow.
		return raised < 3 ? next : null;
	}

	/** The second phone's latest whole screen printed after its command number given, with its command line; null while there is none. */
	private String guestScreen(int after) {
		// Splits before each line starting with "> ", the prompt printed for each command. The
		// lookahead keeps the prompt inside its block, and -1 keeps an empty last block.
		String[] blocks = printed.toString().split("\n(?=> )", -1);
		// blocks[0] is the first screen, blocks[k] begins with the k-th command; the last one may still be printing.
		return blocks.length - 2 >= after ? blocks[blocks.length - 2] : null;
	}

	private void startSecondPhone() throws IOException {
		ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Drobolectric.usePreinstrumentedJars=false", "--add-opens", "java.base/java.io=ALL-UNNAMED",
				"-Dhearts.wifi.address=127.0.0.3", "-Dhearts.server.url=" + System.getProperty("hearts.server.url"),
				"-cp", System.getProperty("java.class.path"), "org.junit.runner.JUnitCore", "phone.Start");
		// stderr is merged into stdout so one reader sees everything, and an unread error pipe
		// cannot fill up and block the process.
		builder.redirectErrorStream(true);
		second = builder.start();
		// UTF-8, matching how the reader decodes the output.
		commands = new OutputStreamWriter(second.getOutputStream(), StandardCharsets.UTF_8);
		Thread reader = new Thread(() -> {
			byte[] buffer = new byte[8192];
			try (InputStream in = second.getInputStream()) {
				// read returns -1 at end of stream, when the process has closed its output, and
				// that ends the loop.
				for (int n; (n = in.read(buffer)) > 0;) {
					printed.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
				}
			} catch (IOException e) {
				// the second phone ended
			}
		});
		// A daemon thread cannot keep the test JVM alive after the run.
		reader.setDaemon(true);
		reader.start();
	}

	/** Types a command on the second phone and lets both phones run until it prints the text. */
	private String second(String command, String text, double seconds) throws IOException {
		// Only text printed after this point counts, so an older screen with the same text is not
		// matched.
		int from = printed.length();
		if (!command.isEmpty()) {
			send(command);
		}
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (!printed.substring(from).contains(text)) {
			// Also fails at once if the second process has died, instead of waiting out the time.
			if (System.currentTimeMillis() > end || !second.isAlive()) {
				fail("no " + text + " on the second phone:\n" + printed.substring(from));
			}
			keepSecondDrawing();
			// Both phones run while waiting: the second through queued waits, the host through its
			// own frames.
			host.waitSeconds(0.3);
		}
		String out = printed.substring(from);
		int at = out.indexOf(text);
		int start = out.lastIndexOf("\n> ", at);
		int stop = out.indexOf("\n> ", at);
		// Cuts out the block around the match, from the prompt before it up to the next "\n> ".
		// With no prompt before or after, it uses the start or end of the new output.
		return out.substring(start < 0 ? 0 : start, stop < 0 ? out.length() : stop);
	}

	/** Keeps the second phone drawing frames: once it has answered every command sent, it is told to wait a little more. */
	private void keepSecondDrawing() throws IOException {
		// Splitting on "\n> " with -1 gives one more piece than there are prompts. When pieces - 1
		// reaches sent, no command is pending and one more wait is queued.
		if (printed.toString().split("\n> ", -1).length - 1 >= sent) {
			send("wait 0.3");
		}
	}

	private void send(String command) throws IOException {
		commands.write(command + "\n");
		commands.flush();
		// Every line written is counted, waits included, which keeps sent in step with the
		// prompts.
		sent++;
	}
}
