/*
 * Plays a full offline Rapid Hands 2 game by reading the phone's screen dump and tapping, through
 * helpers that other tests reuse. cards parses card sprites out of the dump, choose picks a legal
 * card by a simple rule, until draws frames until a text appears, and play loops over until and
 * choose, passing three cards whenever the pass arrow shows. The test then reads the results
 * table, works out each seat's place and the expected payout, and checks chips, achievements, xp,
 * cash, and the New Game refusal.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import app.game.GameContext;
import phone.Phone;

/**
 * An offline game of Rapid Hands 2 played to its end from the phone: three cards passed, tricks
 * that follow suit, the hand results and totals, places, payout and xp; New Game refused to a
 * player who can't cover the bet.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineGameTest {
	/** A deck sheet cell drawn at its place: rows S, D, H, C; column 0 Ace, 1..12 Two..King. */
	private static final Pattern CARD = Pattern.compile("sprite data/decks/\\w+\\.png\\((\\d+),(\\d+) 100x140\\) (-?\\d+),(-?\\d+) (\\d+)x(\\d+)");

	/** suit (0 S, 1 D, 2 H, 3 C), rank column, x, y of each hand card (80x112) or trick card (70x98). */
	static List<int[]> cards(String screen, int height) {
		// The match groups are sheet x, sheet y, screen x, screen y, width and height, and only
		// cells drawn at the given height are kept.
		List<int[]> found = new ArrayList<>();
		Matcher m = CARD.matcher(screen);
		while (m.find()) {
			if (Integer.parseInt(m.group(6)) == height) {
				// Sheet cells are 100x140, so sheet y/140 is the suit row and x/100 is the rank
				// column; for example, a cell at (500,280) is suit 2, column 5.
				found.add(new int[]{Integer.parseInt(m.group(2)) / 140, Integer.parseInt(m.group(1)) / 100,
						Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))});
			}
		}
		return found;
	}

	private static int value(int[] card) {
		// Ace is high: column 0 scores 14 and any other column scores column + 1, so Two is 2 and
		// King is 13.
		return card[1] == 0 ? 14 : card[1] + 1;
	}

	/**
	 * The card a player may play (the 2 of clubs first, the suit led if held, no heart lead, no points on the first trick),
	 * played low: under the trick's best card when following, the queen of spades or the highest heart when not.
	 */
	static int[] choose(List<int[]> hand, List<int[]> trick) {
		List<int[]> allowed = new ArrayList<>();
		// -1 marks an empty trick, and no suit equals it.
		int led = trick.isEmpty() ? -1 : trick.get(0)[0];
		boolean holdsLed = false;
		for (int[] card : hand) {
			// Suit 3, column 1 is the two of clubs, which is returned at once, ahead of every
			// other rule.
			if (card[0] == 3 && card[1] == 1) {
				return card;
			}
			holdsLed |= card[0] == led;
		}
		for (int[] card : hand) {
			// Point cards are the hearts (suit 2) and the queen of spades (suit 0, column 11).
			boolean points = card[0] == 2 || card[0] == 0 && card[1] == 11;
			// Holding the led suit allows only that suit; leading allows anything but hearts;
			// otherwise a full 13-card hand bars point cards, and a smaller hand allows all. For
			// example, with 12 cards and a void in the led suit, a heart is allowed.
			if (holdsLed ? card[0] == led : led < 0 ? card[0] != 2 : hand.size() < 13 || !points) {
				allowed.add(card);
			}
		}
		// When nothing passes, as when leading from a hand of only hearts, the whole hand is
		// allowed.
		if (allowed.isEmpty()) {
			allowed.addAll(hand);
		}
		int best = 0;
		// best is the highest value of the led suit in the trick, and stays 0 for an empty trick.
		for (int[] card : trick) {
			if (card[0] == trick.get(0)[0]) {
				best = Math.max(best, value(card));
			}
		}
		int[] pick = null;
		int top = Integer.MIN_VALUE;
		for (int[] card : allowed) {
			int v = value(card), score;
			if (trick.isEmpty()) {
				// Leading plays the lowest card, since -v is largest for the smallest value.
				score = -v;
			} else if (card[0] == trick.get(0)[0]) {
				// Cards under best score 100+v, so the highest card that still loses is chosen; if
				// none can lose, -v picks the lowest. For example, with best 10 and a hand of 4,
				// 9, K, the 9 scores 109.
				score = v < best ? 100 + v : -v;
			} else {
				// Discarding takes the queen of spades first (1000), then the highest heart
				// (500+v), and otherwise the highest card.
				score = card[0] == 0 && card[1] == 11 ? 1000 : card[0] == 2 ? 500 + v : v;
			}
			// Strict > keeps the first of equally scored cards in dump order.
			if (score > top) {
				top = score;
				pick = card;
			}
		}
		// Null only when the hand is empty; otherwise allowed is non-empty and every score beats
		// MIN_VALUE.
		return pick;
	}

	/** Draws frames as fast as the phone can (the game steps its tweens a 60th of a second a frame) until the screen shows one of the texts. */
	static String until(Phone phone, double seconds, String... texts) {
		// The deadline is wall-clock time, so the limit holds however fast frames are drawn.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			// The screen is checked only every ten frames, so a text shown for fewer frames can go
			// unseen.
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
		// The failure message lists the texts sought and the current dump.
		throw new AssertionError("none of " + java.util.Arrays.toString(texts) + " on the screen:\n" + phone.screen());
	}

	/** The four numbers after the label, e.g. the "Total" row of the hand results. */
	static int[] row(String screen, String label) {
		// Each number is the last label on one of the four lines after the row's label, one per
		// seat. The label text goes into the regex unescaped.
		Matcher m = Pattern.compile("Label \"" + label + "\".*\\n.*Label \"(\\d+)\".*\\n.*Label \"(\\d+)\".*\\n.*Label \"(\\d+)\".*\\n.*Label \"(\\d+)\"").matcher(screen);
		// A missing row fails with the whole screen as its message.
		assertTrue(screen, m.find());
		return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))};
	}

	/** From the lobby: play now, Select Hand, Rapid Hands 2, Singapore (50,000), Play on the "First Play" popup. */
	static void sitAtRapidHandsTwo(Phone phone) {
		phone.tap(90, 240);
		phone.waitSeconds(0.5);
		phone.tap(400, 220);
		phone.waitSeconds(0.5);
		phone.tap(240, 220);
		// Waits for the city panel before tapping the city.
		Player.waitFor(phone, "Image [singapore] 200,90", 5);
		phone.tap(400, 240);
		Player.waitFor(phone, "Label \"Play\"", 5);
		phone.tap(400, 110);
	}

	/** Taps the New Game button of the busted popup or the places sheet on the screen. */
	static void tapNewGame(Phone phone, String screen) {
		// Captures the button's x, y, width and height, then taps its centre; for example, a
		// button at 300,50 sized 200x60 is tapped at 400,80.
		Matcher button = Pattern.compile("Label \"New   Game\" (\\d+),(\\d+) (\\d+)x(\\d+)").matcher(screen);
		assertTrue(screen, button.find());
		phone.tap(Integer.parseInt(button.group(1)) + Integer.parseInt(button.group(3)) / 2f,
				Integer.parseInt(button.group(2)) + Integer.parseInt(button.group(4)) / 2f);
	}

	/** Passes three cards and plays each turn until the screen shows one of the texts, and returns that screen. */
	static String play(Phone phone, String... texts) {
		// The turn signals come first: the green border that asks for a card and the pass arrow,
		// followed by the caller's texts.
		String[] waits = new String[texts.length + 2];
		waits[0] = "sprite green_border";
		waits[1] = "sprite arrow 370,190";
		System.arraycopy(texts, 0, waits, 2, texts.length);
		while (true) {
			String screen = until(phone, 30, waits);
			// A caller's text ends the loop even when a turn signal shows as well.
			for (String text : texts) {
				if (screen.contains(text)) {
					return screen;
				}
			}
			if (screen.contains("sprite arrow 370,190")) {
				// 30 frames are drawn before the hand is read for the pass.
				for (int i = 0; i < 30; i++) {
					phone.frame();
				}
				List<int[]> passed = new ArrayList<>();
				for (int[] card : cards(phone.screen(), 112)) {
					// The first three hand cards in dump order are the ones passed.
					if (passed.size() < 3) {
						passed.add(card);
						phone.tap(card[2] + 27, 60);
					}
				}
				// This tap comes after the three card taps and before the hand is read again.
				phone.tap(400, 220);
				List<int[]> after = cards(phone.screen(), 112);
				// The received cards fly in: the hand is counted once they have landed.
				for (int i = 0; i < 300 && after.size() != 13; i++) {
					phone.frame();
					after = cards(phone.screen(), 112);
				}
				assertEquals(13, after.size());
				for (int[] card : after) {
					for (int[] gone : passed) {
						// No passed card may still be in the hand.
						assertTrue(phone.screen(), card[0] != gone[0] || card[1] != gone[1]);
					}
				}
			} else {
				// Hand cards are 112 tall and trick cards 98.
				int[] card = choose(cards(screen, 112), cards(screen, 98));
				// Taps inside the chosen card, offset 27 right and 50 down from its corner.
				phone.tap(card[2] + 27, card[3] + 50);
			}
		}
	}

	@Test
	public void playsRapidHandsTwoToTheEnd() {
		Phone phone = Player.offline();
		GameContext game = Player.game(phone);
		// At 9 xp any xp earned crosses 10, the level-up that the cash check below depends on.
		game.profile.setXp(9);
		sitAtRapidHandsTwo(phone);
		// The 50,000 bet must leave exactly 0.
		assertEquals(0, game.profile.chips);
		String screen = play(phone, "Label \"Next Hand\" 546,56");
		int[] hand1 = row(screen, "Hand 1");
		phone.tap(610, 71);
		screen = play(phone, "Label \"View Result\" 328,55");
		int[] hand2 = row(screen, "Hand 2"), total = row(screen, "Total");
		// A seat's place is one more than the seats with fewer points; tied seats share a place.
		int[] places = new int[4], seats = new int[5];
		for (int i = 0; i < 4; i++) {
			// Each seat's total must be the sum of its two hand scores.
			assertEquals(hand1[i] + hand2[i], total[i]);
			int at = 1;
			for (int j = 0; j < 4; j++) {
				// For example, totals [5, 20, 5, 46] give places 1, 3, 1, 4 and seats counts of 2
				// at place 1, 1 at 3, and 1 at 4.
				at += total[j] < total[i] ? 1 : 0;
			}
			places[i] = at;
			seats[at]++;
		}
		int place = places[0];
		// The first hand's points add up to 26, or to 78, three times 26.
		assertTrue(hand1[0] + hand1[1] + hand1[2] + hand1[3] == 26 || hand1[0] + hand1[1] + hand1[2] + hand1[3] == 78);

		phone.tap(400, 70);
		screen = until(phone, 10, "ResultDialog ", "BustedPopup");
		// Only a fourth place brings the busted popup.
		assertEquals(place == 4, screen.contains("BustedPopup"));
		// The pot of 200,000 is split 50/30/20 by place; ties at a place change the shares.
		float[] share = seats[1] == 4 ? new float[] {0.25F, 0, 0}
				: seats[1] > 1 ? new float[] {seats[1] == 2 ? 0.5F : 0.33333F, 0, 0}
				: seats[2] > 1 ? new float[] {0.5F, seats[2] == 2 ? 0.25F : 0, 0}
				: seats[3] > 1 ? new float[] {0.625F, 0.375F, 0}
				: new float[] {0.5F, 0.3F, 0.2F};
		// For example, an untied second place gets (long)(200000 * 0.3) = 60000; with seats[1] ==
		// 2 a shared first place gets 0.5, or 100000.
		long payout = place < 4 ? (long) (200000 * share[place - 1]) : 0;
		// Beside the payout, the chips hold the rewards of the achievements unlocked, and no more.
		List<String> unlocked = Arrays.asList(game.profile.achivements.split(","));
		long rewards = 0;
		// Sums the "Coins Given" of every entry whose id is in the unlocked list.
		for (JsonValue entry : new JsonReader().parse(Gdx.files.internal("achievements/Achievements.json"))) {
			if (unlocked.contains(entry.getString("id"))) {
				rewards += entry.getLong("Coins Given");
			}
		}
		String result = Arrays.toString(total) + " " + game.profile.chips + " " + game.profile.achivements;
		// Inclusive bounds: at least the payout, and at most the payout plus every unlocked
		// reward.
		assertTrue(result, game.profile.chips >= payout && game.profile.chips <= payout + rewards);
		assertTrue(game.profile.achivements.contains("achpg01"));
		// xp: 2 for a first place, 1 for second or third, each hand; 10 xp is level 2 and one cash.
		assertTrue(game.profile.xp >= 9 && game.profile.xp <= 13);
		// Cash is 11 once xp reaches 10, otherwise 10.
		assertEquals(game.profile.xp >= 10 ? 11 : 10, game.profile.cash);

		// 40000 is under the 50,000 bet, so New Game must be refused and the balance left as it
		// is.
		game.profile.setChips(40000);
		tapNewGame(phone, screen);
		Player.waitFor(phone, "You do not have sufficient", 5);
		assertEquals(40000, game.profile.chips);
		phone.tap(400, 155);
		phone.tap(605, 131);
		// A level-up in the last hand queues its medal popup before the achievements one.
		if (phone.screen().contains("MedalPopup 0,0")) {
			phone.tap(653, 404);
		}
		// The achievements popup must follow within ten seconds.
		Player.waitFor(phone, "Label \"You   Unlocked   Achivements!\"", 10);
	}
}
