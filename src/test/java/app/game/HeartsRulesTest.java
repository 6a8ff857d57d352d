/*
 * Drives a headless Hearts table through its real seats. The helpers deal named cards into a
 * seat's hand, put a seat in the play phase, and tap a card by its sprite position. The assertions
 * then read back what the table accepted, who took the trick, the score history and the balances.
 * A test rebuilds the table with Headless.table when it needs a fresh deck and fresh seats,
 * because cards once added stay in a seat's hand or played pile. Play moves on through the tween
 * manager, so after a lead or a tap the helpers pump it before reading results.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.ButtonBinder.Side;

/**
 * The rules of Hearts as the offline table plays them: which cards a player may play, where the
 * passed cards go, who takes a trick, when hearts are broken, the points and the moon, the places
 * and the payouts of a finished game, and the levels. Robolectric hosts it so that libGDX's natives
 * load in the same sandbox as the phone's.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartsRulesTest {
	/**
	 * JUnit 4 makes a new instance for each test method, so every test starts from its own table
	 * unless it replaces this one partway through.
	 */
	private Table table = Headless.table(10, 100);

	private Card card(String code) {
		// Codes are a suit letter followed by a rank, as in C1 or S11. The pass test compares only
		// that first letter.
		return table.deck.cardByName(code);
	}

	private ButtonBinder seat(Side side) {
		return table.seats.get(side);
	}

	private void give(ButtonBinder seat, String codes) {
		// Codes are separated by single spaces. An empty string would split into one empty code,
		// so round and finalHand check for an empty string before calling split.
		for (String code : codes.split(" ")) {
			seat.getHand().add(card(code));
		}
	}

	/** Pumps the tweens, which move the cards and carry the play on. */
	private void pump() {
		// Twenty updates of half a second each advance the tween clock by ten simulated seconds in
		// total.
		for (int i = 0; i < 20; i++) {
			Headless.game.animationManager.tweenManager.update(0.5f);
		}
	}

	/** The local player, holding hand, taps card; true when the table took it. */
	private boolean play(String hand, String lead, boolean heartsBroken, String code) {
		HumanPlayer me = (HumanPlayer) seat(Side.BOTTOM);
		// The local seat is reset and the table's cards cleared, so each call in legalPlays starts
		// from an empty hand and an empty trick.
		me.reset();
		me.animating = false;
		table.cards.clear();
		give(me, hand);
		me.setPhase(ButtonBinder.Phase.PLAY);
		// A null lead means the local player is leading. Otherwise the lead card sets the suit to
		// follow. heartsBroken is passed in directly, so a caller can set the state without first
		// playing a heart.
		me.onCardMoved(table.cards, lead == null ? null : card(lead), heartsBroken);
		Card tapped = card(code);
		tap(me, tapped);
		// The check is by identity: the table took the card only if that same Card object is now
		// among the table's cards.
		return table.cards.contains(tapped, true);
	}

	/** Spreads the hand out and taps the middle of the card. */
	private void tap(ButtonBinder seat, Card card) {
		// Each face sprite is laid 1000 units apart, so no two cards overlap and the touch can hit
		// only one card.
		for (int i = 0; i < seat.getHand().size; i++) {
			seat.getHand().get(i).faceSprite.setPosition(i * 1000, 0);
		}
		// The touch lands at the horizontal middle and one third of the way up, which is inside
		// the tapped card's sprite.
		seat.touchDown(card.faceSprite.getX() + card.faceSprite.getWidth() / 2,
				card.faceSprite.getY() + card.faceSprite.getHeight() / 3);
	}

	@Test
	public void legalPlays() {
		String first = "C1 C5 D5 D6 D7 S2 S3 S4 S5 S6 S7 S8 S9";
		assertFalse("the 2 of clubs leads", play(first, null, false, "D5"));
		assertTrue(play(first, null, false, "C1"));
		// This hand holds no clubs, so against a C1 lead it may discard. The first trick still
		// refuses hearts and S11, but takes a diamond.
		String noClubs = "D5 D6 D7 H2 H3 H4 S2 S3 S4 S5 S6 S11 S12";
		assertFalse("no hearts on the first trick", play(noClubs, "C1", false, "H3"));
		assertFalse("no queen of spades on the first trick", play(noClubs, "C1", false, "S11"));
		assertTrue(play(noClubs, "C1", false, "D6"));
		assertFalse("follow suit", play("C5 D5 D9 H2 S3", "D2", false, "C5"));
		assertTrue(play("C5 D5 D9 H2 S3", "D2", false, "D9"));
		assertTrue("void in the led suit", play("C5 H9 S3 S4", "D2", false, "H9"));
		// Leading a heart while hearts are unbroken is refused if a club or spade is held. It is
		// allowed once hearts are broken, and also allowed when the hand holds nothing but hearts.
		assertFalse("hearts not broken", play("C5 H9 S3", null, false, "H9"));
		assertTrue(play("C5 H9 S3", null, true, "H9"));
		assertTrue("only hearts left", play("H2 H5 H9", null, false, "H9"));
	}

	@Test
	public void passDirectionFollowsTheHandNumber() {
		// hand % 4: 0 passes left, 1 right, 2 across (each seat passes one place round the table,
		// bottom, left, top, right).
		Side[][] receivers = {
				{ Side.LEFT, Side.TOP, Side.RIGHT, Side.BOTTOM },
				{ Side.RIGHT, Side.BOTTOM, Side.LEFT, Side.TOP },
				{ Side.TOP, Side.RIGHT, Side.BOTTOM, Side.LEFT } };
		// passers[i] starts with hands[i]. Each of those hands is a single suit, so the suit
		// letter of a receiver's first card shows who passed to it.
		Side[] passers = { Side.BOTTOM, Side.LEFT, Side.TOP, Side.RIGHT };
		String[] hands = { "C1 C2 C3", "D1 D2 D3", "H1 H2 H3", "S1 S2 S3" };
		// Only hand numbers 0 to 2 are checked. A new table for each one keeps cards passed in the
		// previous round out of the hands.
		for (int hand = 0; hand < 3; hand++) {
			table = Headless.table(10, 100);
			table.rotation = hand;
			for (int i = 0; i < 4; i++) {
				ButtonBinder seat = seat(passers[i]);
				give(seat, hands[i]);
				// Selecting the seat's whole three-card hand makes those cards the set that
				// passCards moves.
				seat.selectedCards.addAll(seat.getHand());
			}
			assertTrue(table.passCards());
			for (int i = 0; i < 4; i++) {
				Array<Card> got = seat(receivers[hand][i]).getHand();
				// Each receiver ends with exactly three cards, the ones passed to it, which shows
				// its own cards left its hand.
				assertEquals(3, got.size);
				assertEquals("hand " + hand + " from " + passers[i], hands[i].charAt(0), got.first().code.charAt(0));
			}
		}
	}

	/**
	 * LEFT leads a trick of left, top and right's chosen cards and the local player follows;
	 * returns the seat that took it.
	 */
	private ButtonBinder trick(String leftCard, String topCard, String rightCard, String bottomCard) {
		String[] cards = { leftCard, topCard, rightCard };
		Side[] sides = { Side.LEFT, Side.TOP, Side.RIGHT };
		for (int i = 0; i < 3; i++) {
			// Each seat gets its chosen card plus two clubs. For i = 0 that is C13 and C8, for i =
			// 1 C12 and C7, and for i = 2 C11 and C6, so no two seats share a card.
			give(seat(sides[i]), cards[i] + " C1" + (3 - i) + " C" + (8 - i));
			// Marks the chosen card as the one this seat plays into the trick.
			seat(sides[i]).setLastCard(card(cards[i]));
			seat(sides[i]).setPhase(ButtonBinder.Phase.PLAY);
		}
		// The local player holds the card to follow with, plus C9 and C5, clubs that no other seat
		// holds.
		give(seat(Side.BOTTOM), bottomCard + " C9 C5");
		seat(Side.BOTTOM).setPhase(ButtonBinder.Phase.PLAY);
		// LEFT's card is moved with no lead and hearts unbroken, which starts the trick. The
		// tweens carry the other seats on, and the local player's tap adds the fourth card.
		seat(Side.LEFT).onCardMoved(table.cards, null, false);
		pump();
		tap(seat(Side.BOTTOM), card(bottomCard));
		pump();
		// The winner is the seat whose played pile holds exactly four cards. Null means no seat
		// took the trick.
		for (ButtonBinder seat : table.seats.values()) {
			if (seat.playedCards.size == 4) {
				return seat;
			}
		}
		return null;
	}

	@Test
	public void highestOfTheLedSuitTakesTheTrickAndHeartsBreak() {
		// D5 is led. D9 is the highest diamond against D3 and the off-suit H2, so TOP takes the
		// trick and scores 1 for the heart.
		ButtonBinder winner = trick("D5", "D9", "H2", "D3");
		assertSame(seat(Side.TOP), winner);
		assertEquals(1, (int) winner.getScore());
		assertTrue("a heart breaks hearts", table.heartsBroken);

		table = Headless.table(10, 100);
		// Spades are led. S11 is the highest spade against S5 and S2, D13 is off-suit, and the 13
		// points come from the queen.
		winner = trick("S5", "S2", "D13", "S11");
		assertSame("the queen wins the spade trick", seat(Side.BOTTOM), winner);
		assertEquals(13, (int) winner.getScore());
		assertFalse("the queen of spades does not break hearts", table.heartsBroken);
	}

	/** Each seat takes its cards this hand; returns addRound's moon flag. */
	private boolean round(String bottom, String left, String top, String right) {
		String[] taken = { bottom, left, top, right };
		Side[] sides = { Side.BOTTOM, Side.LEFT, Side.TOP, Side.RIGHT };
		for (int i = 0; i < 4; i++) {
			// Each seat is reset before the cards it took this round are added to its played pile.
			// The scores object keeps the running totals across calls.
			seat(sides[i]).reset();
			if (!taken[i].isEmpty()) {
				for (String code : taken[i].split(" ")) {
					seat(sides[i]).addPlayedCard(card(code));
				}
			}
		}
		// The seats are passed in the order bottom, left, top, right.
		return table.scores.addRound(seat(Side.BOTTOM), seat(Side.LEFT), seat(Side.TOP), seat(Side.RIGHT));
	}

	private void assertPlaces(int bottom, int left, int top, int right) {
		// seatIndex is the standing, with 1 for the lowest total. Equal totals share the same
		// number.
		assertEquals(bottom, seat(Side.BOTTOM).seatIndex);
		assertEquals(left, seat(Side.LEFT).seatIndex);
		assertEquals(top, seat(Side.TOP).seatIndex);
		assertEquals(right, seat(Side.RIGHT).seatIndex);
	}

	@Test
	public void pointsMoonAndPlaces() {
		String hearts = "H1 H2 H3 H4 H5 H6 H7 H8 H9 H10 H11 H12 H13";
		// Points are bottom 2, left 13 for S11, top 11, and right 0, since D4 and S12 carry none.
		// Lowest first gives places 2, 4, 3, 1, and the highest score is 13.
		assertFalse(round("H1 H2 C5", "S11", "H3 H4 H5 H6 H7 H8 H9 H10 H11 H12 H13", "D4 S12"));
		assertEquals(13, table.scores.getMaxScore());
		assertPlaces(2, 4, 3, 1);

		// TOP takes all 13 hearts and S11. Its round score is 0 and each other seat scores 26.
		assertTrue("all 26 points shoot the moon", round("", "", hearts + " S11", ""));
		assertEquals(Integer.valueOf(0), table.scores.scores.get(seat(Side.TOP)).peek());
		assertEquals(Integer.valueOf(26), table.scores.scores.get(seat(Side.RIGHT)).peek());
		// Totals are now bottom 28, left 39, top 11 and right 26.
		assertPlaces(3, 4, 1, 2);

		round("", "", "", "H1 H2");
		// Totals 28, 39, 11, 28: a tie shares the place.
		assertPlaces(2, 4, 1, 2);
	}

	/** Plays out the last hand of a one-hand game in which the seats took these points. */
	private void finalHand(String bottom, String left, String top, String right) {
		// A one-hand table, so the round settled here is the last one and RoundResultTask finishes
		// the game.
		table = Headless.table(1, -1);
		// Chips and xp are set to known values so the payout's gains can be asserted exactly.
		Headless.game.profile.chips = 100000;
		Headless.game.profile.xp = 0;
		// Every achievement is owned already, so none pays out here.
		StringBuilder owned = new StringBuilder();
		for (JsonValue entry : new JsonReader().parse(com.badlogic.gdx.Gdx.files.internal("achievements/Achievements.json"))) {
			owned.append(',').append(entry.getString("id"));
		}
		// The owned list is every id from the achievements file, each preceded by a comma.
		Headless.game.profile.achivements = owned.toString();
		String[] taken = { bottom, left, top, right };
		Side[] sides = { Side.BOTTOM, Side.LEFT, Side.TOP, Side.RIGHT };
		for (int i = 0; i < 4; i++) {
			for (String code : taken[i].isEmpty() ? new String[0] : taken[i].split(" ")) {
				seat(sides[i]).addPlayedCard(card(code));
			}
		}
		// The task is run directly on this thread rather than through the render loop.
		new RoundResultTask(new GdxRunnableCallback(table)).run();
	}

	private void assertPayouts(long bottom, long left, long top, long right) {
		assertEquals(bottom, seat(Side.BOTTOM).balance);
		assertEquals(left, seat(Side.LEFT).balance);
		assertEquals(top, seat(Side.TOP).balance);
		assertEquals(right, seat(Side.RIGHT).balance);
	}

	@Test
	public void payoutsWithTies() {
		// Points are bottom 0, left 1, top 13 and right 12, giving places 1, 2, 4, 3. Payouts are
		// 500, 300 and 200 for the first three places and nothing for fourth.
		finalHand("C2", "H1", "S11", "H2 H3 H4 H5 H6 H7 H8 H9 H10 H11 H12 H13");
		assertPayouts(500, 300, 0, 200);
		assertEquals("the winner's chips", 100500, Headless.game.profile.chips);
		assertEquals("2 xp for first place", 2, Headless.game.profile.xp);

		// Bottom and left tie for first on 0 and get 500 each. Top and right tie last on 13 and
		// get nothing.
		finalHand("", "", "S11", "H1 H2 H3 H4 H5 H6 H7 H8 H9 H10 H11 H12 H13");
		assertPayouts(500, 500, 0, 0);

		// Left and top tie second on 1 and pool the 300 and 200 of second and third places: 500 /
		// 2 = 250 each.
		finalHand("", "H1", "H2", "H3 H4");
		assertPayouts(500, 250, 250, 0);

		// The three second places pool 300, 200 and 0. Split three ways, 500 / 3 is 166.67, kept
		// as 166.
		finalHand("", "H1", "H2", "H3");
		// Three tied second share the other half.
		assertPayouts(500, 166, 166, 166);

		finalHand("", "H1", "H2 H3", "H4 H5");
		// Places 1, 2, 3, 3: two tied third leave 62.5% and 37.5%.
		assertPayouts(625, 375, 0, 0);
	}

	@Test
	public void levels() {
		// Levels count from 1. 0 to 9 xp is level 1, 10 to 14 is level 2, and 15 opens level 3.
		assertEquals(1, XpUtil.rankIndex(0));
		assertEquals(1, XpUtil.rankIndex(9));
		assertEquals(2, XpUtil.rankIndex(10));
		assertEquals(2, XpUtil.rankIndex(14));
		assertEquals(3, XpUtil.rankIndex(15));
		// One below thresholdForLevel(20) is still level 20, and one above it is already level 21.
		assertEquals(20, XpUtil.rankIndex((long) XpUtil.thresholdForLevel(20) - 1));
		assertEquals(21, XpUtil.rankIndex((long) XpUtil.thresholdForLevel(20) + 1));
	}
}
