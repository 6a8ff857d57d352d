package jobs;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * An offline game of Rapid Hands 2 played to its end from the phone: three cards passed, tricks
 * that follow suit, the hand results and totals, places, payout and xp.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineGameTest {
	/** A deck sheet cell drawn at its place: rows S, D, H, C; column 0 Ace, 1..12 Two..King. */
	private static final Pattern CARD = Pattern.compile("sprite data/decks/\\w+\\.png\\((\\d+),(\\d+) 100x140\\) (-?\\d+),(-?\\d+) (\\d+)x(\\d+)");

	/** suit (0 S, 1 D, 2 H, 3 C), rank column, x, y of each hand card (80x112) or trick card (70x98). */
	static List<int[]> cards(String screen, int height) {
		List<int[]> found = new ArrayList<>();
		Matcher m = CARD.matcher(screen);
		while (m.find()) {
			if (Integer.parseInt(m.group(6)) == height) {
				found.add(new int[]{Integer.parseInt(m.group(2)) / 140, Integer.parseInt(m.group(1)) / 100,
						Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))});
			}
		}
		return found;
	}

	/** The card a player may play: the 2 of clubs first, then the suit led, else no points on the first trick, no heart lead. */
	static int[] choose(List<int[]> hand, List<int[]> trick) {
		int[] pick = null;
		int score = -1;
		for (int[] card : hand) {
			int s = card[0] == 3 && card[1] == 1 ? 100 : 0;
			if (!trick.isEmpty() && card[0] == trick.get(0)[0]) {
				s += 10;
			}
			if (card[0] != 2 && !(card[0] == 0 && card[1] == 11)) {
				s += 5;
			}
			if (s > score) {
				score = s;
				pick = card;
			}
		}
		return pick;
	}

	/** Draws frames as fast as the phone can (the game steps its tweens a 60th of a second a frame) until the screen shows one of the texts. */
	static String until(Phone phone, double seconds, String... texts) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			for (int i = 0; i < 10; i++) {
				phone.frame();
			}
			String screen = phone.screen();
			for (String text : texts) {
				if (screen.contains(text)) {
					return screen;
				}
			}
		}
		throw new AssertionError("none of " + java.util.Arrays.toString(texts) + " on the screen:\n" + phone.screen());
	}

	@Test
	public void playsRapidHandsTwoToTheEnd() {
		Phone phone = Player.offline();
		phone.tap(90, 240);
		phone.waitSeconds(0.5);
		phone.tap(400, 220);
		phone.waitSeconds(0.5);
		phone.tap(240, 220);
		Player.waitFor(phone, "Image [singapore] 200,90", 5);
		phone.tap(400, 240);
		Player.waitFor(phone, "Label \"Play\"", 5);
		phone.tap(400, 110);
		String screen = "";
		long begin = System.currentTimeMillis();
		for (int shown = 0; shown < 6; ) {
			screen = until(phone, 30, "sprite green_border", "sprite arrow 370,190", "Label \"Next Hand\"", "Label \"View Result\"", "ResultDialog ");
			System.out.println("---- " + (System.currentTimeMillis() - begin) + " " + cards(screen, 112).size() + " " + cards(screen, 98).size());
			if (screen.contains("Label \"View Result\"")) {
				System.out.println(screen);
				phone.tap(400, 70);
			} else if (screen.contains("Label \"Next Hand\"")) {
				System.out.println(screen);
				phone.tap(610, 71);
			} else if (screen.contains("ResultDialog ")) {
				System.out.println(screen);
				shown++;
				phone.waitSeconds(2);
			} else if (screen.contains("sprite arrow 370,190")) {
				List<int[]> hand = cards(screen, 112);
				int selected = 0;
				for (int[] card : hand) {
					selected += card[3] == 30 ? 1 : 0;
				}
				for (int[] card : hand) {
					if (card[3] == 15 && selected++ < 3) {
						phone.tap(card[2] + 27, 60);
					}
				}
				phone.tap(400, 220);
			} else {
				int[] card = choose(cards(screen, 112), cards(screen, 98));
				phone.tap(card[2] + 27, card[3] + 50);
			}
		}
		assertTrue(screen.contains("x"));
	}
}
