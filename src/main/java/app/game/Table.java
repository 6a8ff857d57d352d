/*
 * Drives a hand as a chain of callbacks. playHand resets the hand state and runs
 * ControllerTickAction after two seconds, tick defers ShuffleAndDealAction to the next frame, and
 * finish deals. Each played card comes back through onCardPlayed, which passes the turn along
 * ORDER until four cards lie on the table. collectTrick then hands them to the winner, and
 * endTrick either lets the winner lead or ends the hand. restore fills the same fields from a save
 * and rejoins the chain at a fresh deal, the pass, a lead or the middle of a trick.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.io.ObjectInputStream;

/**
 * The offline table behind PlayScreen2: the local player against three computer seats. Each hand
 * the four entry chips go to the pot, the deck is shuffled and dealt 13 cards a seat, three cards
 * are passed by the hand number, the 2 of clubs leads and the highest card of the led suit takes
 * the trick. RoundResultTask scores each hand; SaveAndExitAction saves the table as SceneData and
 * startGame restores it.
 */
public final class Table extends AbstractCardTable implements GameTable {
	/** Turn order: each seat passes the turn to the next one. */
	private static final ButtonBinder.Side[] ORDER = { ButtonBinder.Side.BOTTOM, ButtonBinder.Side.LEFT,
			ButtonBinder.Side.TOP, ButtonBinder.Side.RIGHT };

	final PlayScreen2 screen;
	final LobbyScreen.City gameMode;
	final long pot;
	/** Hand limit, or -1 for none. */
	int maxHands;
	/** Points limit, or -1 for none. */
	int maxPoints;
	HeartsScoreBoard scores;

	boolean resultHandled;
	/** Someone shot the moon this hand. */
	boolean shotMoon;
	int playerPosition;
	int oldRank;
	int newRank;
	MedalPopup medalPopup;

	/** The seat that led the current trick, and the one taking it so far. */
	ButtonBinder leader;
	ButtonBinder trickWinner;
	Card leadCard;
	/** Cards played this hand. */
	int cardsPlayed;
	private Array<Card> roundCards = new Array<Card>();
	private boolean paused;
	private JsonValue deckConfig;

	public Table(PlayScreen2 screen, LobbyScreen.City gameMode, long pot, int maxHands, int maxPoints) {
		super(screen.game);
		this.screen = screen;
		this.gameMode = gameMode;
		this.pot = pot;
		this.maxHands = maxHands;
		this.maxPoints = maxPoints;

		HumanPlayer human = new HumanPlayer(ButtonBinder.Side.BOTTOM, this, game, null);
		human.playerName = screen.playerName;
		human.loadTexture("data/Avatars/" + game.profile.current_avtar);
		seats.put(ButtonBinder.Side.BOTTOM, human);
		// botNames must hold at least four names: the bots take the shuffled names at indices 1 to
		// 3, and the name at index 0 goes unused.
		Array<String> names = new Array<String>(OnlineTableScreen.botNames);
		names.shuffle();
		for (int i = 1; i < ORDER.length; i++) {
			ComputerPlayer bot = new ComputerPlayer(ORDER[i], this, game);
			bot.playerName = names.get(i);
			// MathUtils.random with two ints includes both ends, so the avatar file runs from
			// 1.png to 10.png.
			bot.loadTexture("data/Avatars/Anime_Girl/" + MathUtils.random(1, 10) + ".png");
			seats.put(ORDER[i], bot);
		}
		newScoreBoard();
		deckConfig = new JsonReader().parse(Gdx.files.internal("data/decks/decks.json"));
	}

	private void newScoreBoard() {
		scores = new HeartsScoreBoard(seats.get(ButtonBinder.Side.BOTTOM), seats.get(ButtonBinder.Side.LEFT),
				seats.get(ButtonBinder.Side.TOP), seats.get(ButtonBinder.Side.RIGHT));
	}

	/** Starts a new game at hand 1, or goes on with the saved one. */
	public void startGame(GameContext game, boolean restoreSaved) {
		if (restoreSaved) {
			// The flag is cleared before the attempt, so a failed restore still falls through to a
			// new game and leaves the flag false.
			game.preferences.putBoolean(GameConstants.dataSaveKey, false);
			if (restore()) {
				return;
			}
		}
		rotation = 0;
		newScoreBoard();
		for (ButtonBinder seat : seats.values()) {
			seat.seatIndex = -1;
			seat.balance = 0;
		}
		playHand();
	}

	/** Deals the next hand. */
	public void startRound(GameContext game) {
		// rotation is raised before dealing, so the second hand of a game has rotation 1; restore
		// passes rotation % 4 to preparePass.
		++rotation;
		playHand();
	}

	@Override
	protected void startRound() {
		startRound(game);
	}

	private void playHand() {
		// Resuming here matters after a pause, because the two-second delay below runs on the same
		// tween manager and would otherwise never fire.
		setPaused(false);
		resultHandled = false;
		shotMoon = false;
		heartsBroken = false;
		leadCard = null;
		leader = null;
		trickWinner = null;
		cardsPlayed = 0;
		cards.clear();
		roundCards.clear();
		sprites.clear();
		for (ButtonBinder seat : seats.values()) {
			seat.reset();
			seat.setLastCard(null);
			seat.selectedCards.clear();
			seat.setPhase(ButtonBinder.Phase.Deal);
		}
		deck.prepare();
		screen.passArrowVisible = false;
		screen.animateHandIn();
		// The chips are thrown in once the hand banner has gone.
		final ControllerTickAction tick = new ControllerTickAction(this, game);
		Timeline.createParallel().delay(2.0f).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				tick.execute();
			}
		}).start(game.animationManager.tweenManager);
	}

	/** The chips and the deal start on the next frame. */
	final void tick() {
		// Posting moves the shuffle to the next frame on the render thread instead of running it
		// inside the tween callback.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				new ShuffleAndDealAction(Table.this, game).execute();
			}
		});
	}

	/** All four chips are in the pot: the deck is dealt one card a seat, 13 times. */
	final void finish() {
		// repeat(12) gives 13 iterations in all, and the START trigger fires TurnCompleteCallback
		// at the start of each one, 0.2 seconds apart.
		Timeline.createParallel().repeat(12, 0.2f).setCallbackTriggers(TweenCallback.START)
				.setCallback(new TurnCompleteCallback(this)).start(game.animationManager.tweenManager);
	}

	/** The hand is dealt: shows the pass arrow (the computer seats choose their cards once fanned). */
	final void preparePass(int direction) {
		screen.showPassDirection(direction);
	}

	/** Passing is over or skipped: the table buttons come in. */
	final void update() {
		screen.hidePanels();
	}

	/**
	 * Pauses the game's whole tween manager, so every timeline on it stops, including the deal and
	 * the start delay.
	 */
	public void setPaused(boolean paused) {
		this.paused = paused;
		if (paused) {
			game.animationManager.tweenManager.pause();
		} else {
			game.animationManager.tweenManager.resume();
		}
	}

	@Override
	public void handleEvent(ComputerPlayer touchedPlayer) {
		touchedPlayer.onEnter();
	}

	@Override
	public void addCardToRound(Card card) {
		cards.add(card);
	}

	@Override
	public Array<Card> getRoundCards() {
		return roundCards;
	}

	@Override
	public void resetTable() {
		for (ButtonBinder seat : seats.values()) {
			seat.render();
		}
	}

	@Override
	public void onCardPlayed(ButtonBinder seat) {
		++cardsPlayed;
		if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
			// The instance is created here under the same sound check, which is why the heart and
			// s11 sounds below use it without a null test.
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playCardSound();
		}
		Card card = seat.getLastCard();
		// A null leadCard means this card opens the trick. Later cards are compared with the
		// current winner's own last card.
		if (leadCard == null) {
			leadCard = card;
			leader = seat;
			trickWinner = seat;
		} else if (beats(card, trickWinner.getLastCard())) {
			trickWinner = seat;
		}
		// The first heart breaks hearts; the queen of spades does not.
		if (!heartsBroken && card.suit == Card.Suit.HEART) {
			heartsBroken = true;
			game.messageBanner.enqueue("HEARTS BROKEN", "You can now play a heart suit.", "heart_broken");
			if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
				SoundManager.instance.playHeartBreak();
			}
		}
		if (card.code.compareToIgnoreCase("s11") == 0 && game.preferences.getBoolean(GameConstants.soundKey, true)) {
			SoundManager.instance.playBlackQueen();
		}
		// Below four cards, the next seat in ORDER gets the trick so far, the lead card and
		// whether hearts are broken.
		if (cards.size == 4) {
			collectTrick();
		} else {
			next(seat).onCardMoved(cards, leadCard, heartsBroken);
		}
	}

	/** A card takes the trick from the best so far only with the same suit and a higher rank. */
	static boolean beats(Card card, Card best) {
		// Off-suit cards never win, whatever their rank. For example, after clubs 5 and then clubs
		// 9, a high diamond still leaves clubs 9 winning.
		return card.suit == best.suit && card.rank.ordinal() > best.rank.ordinal();
	}

	final ButtonBinder next(ButtonBinder seat) {
		for (int i = 0; i < ORDER.length; i++) {
			if (ORDER[i] == seat.getSide()) {
				return seats.get(ORDER[(i + 1) % ORDER.length]);
			}
		}
		return null;
	}

	private void collectTrick() {
		roundCards.addAll(cards);
		trickWinner.dealCards(cards, new Command() {
			@Override
			public void run() {
				endTrick();
			}
		});
	}

	/** The trick is on the winner's pile: the winner leads the next one, or the hand is scored. */
	private void endTrick() {
		// cards is cleared and leadCard set to null before the winner is called, so the winner's
		// onCardMoved sees an empty trick with no lead.
		cards.clear();
		leadCard = null;
		for (ButtonBinder seat : seats.values()) {
			seat.setLastCard(null);
		}
		// Every seat plays one card per trick, so the bottom seat running out means every hand is
		// empty.
		if (seats.get(ButtonBinder.Side.BOTTOM).hasCards()) {
			leader = trickWinner;
			trickWinner.onCardMoved(cards, null, heartsBroken);
		} else {
			new GdxRunnableCallback(this).run();
		}
	}

	/**
	 * A level-up unlocks every deck whose unlock level is reached, once per deck.
	 */
	final void onRankUp(int level) {
		for (JsonValue entry : deckConfig) {
			String deckFile = entry.getString("Deck");
			// parseInt throws NumberFormatException when the value is not a whole number, which
			// also stops the loop before any later decks.
			int unlockLevel = Integer.parseInt(entry.getString("unlock level"));
			String key = deckFile + "_unlocked";
			// Example at level 5: a deck needing 3 that is not yet unlocked gets unlocked with a
			// popup, while one needing 7 waits. The stored key makes each popup a one-time event.
			if (unlockLevel > 0 && unlockLevel <= level && !game.preferences.getBoolean(key, false)) {
				game.preferences.putBoolean(key, true);
				game.enqueuePopup(new CardBackDialog(game, deckFile, entry.getString("Category")));
			}
		}
	}

	/**
	 * Rebuilds the table from javaObjects.txt. Returns false when there is no readable save.
	 */
	private boolean restore() {
		SceneData data;
		try {
			// Any failure, including a missing file or an object of another type, makes restore
			// return false, and startGame then deals a new game.
			ObjectInputStream in = new ObjectInputStream(Gdx.files.local("javaObjects.txt").read());
			data = (SceneData) in.readObject();
			in.close();
		} catch (Exception e) {
			return false;
		}
		// The save's index, width, height, locked and order fields hold the rotation, hand limit,
		// points limit, hearts-broken flag and cards played.
		rotation = data.index;
		maxHands = data.width;
		maxPoints = data.height;
		newScoreBoard();
		setPaused(false);
		resultHandled = false;
		heartsBroken = data.locked;
		cardsPlayed = data.order;
		// The deck is emptied and hidden right after prepare, because every card is placed from
		// the save instead of being dealt.
		deck.prepare();
		deck.cards.clear();
		deck.visible = false;
		cards.clear();
		roundCards.clear();
		sprites.clear();
		boolean dealing = false;
		for (SceneData.SceneNode node : data.nodes) {
			ButtonBinder seat = seats.get(node.child);
			seat.reset();
			seat.setLastCard(null);
			seat.selectedCards.clear();
			seat.playerName = node.label;
			if (node.id != null) {
				seat.loadTexture(node.id);
			}
			for (SceneData.SceneItem item : node.heads) {
				Card card = deck.cardByName(item.name);
				// The human's cards are scaled to 0.8 and centred at y 15; the others use 0.65 for
				// both faces of the card.
				if (seat.getSide() == ButtonBinder.Side.BOTTOM) {
					card.faceSprite.setScale(0.8f);
					card.faceSprite.setPosition(GameConstants.screenWidth / 2 - card.backSprite.getWidth() / 2, 15);
				} else {
					card.backSprite.setScale(0.65f);
					card.faceSprite.setScale(0.65f);
				}
				seat.getHand().add(card);
			}
			// Selected pass cards are restored for computer seats only, so the bottom seat starts
			// its pass with nothing selected.
			if (node.tails != null && seat.getSide() != ButtonBinder.Side.BOTTOM) {
				for (SceneData.SceneItem item : node.tails) {
					seat.selectedCards.add(seat.findCard(item.name));
				}
			}
			for (SceneData.SceneItem item : node.tailParts) {
				Card card = deck.cardByName(item.name);
				card.faceSprite.setPosition(-200, -200);
				seat.addPlayedCard(card);
			}
			for (int points : node.links) {
				scores.scores.get(seat).add(points);
			}
			if (node.anchor != null) {
				seat.setLastCard(deck.cardByName(node.anchor.name));
			}
			seat.setPhase(node.anchorType);
			dealing |= node.anchorType == ButtonBinder.Phase.Deal;
		}
		// If any seat was saved mid-deal, the saved hand is dropped and dealt afresh, keeping the
		// restored rotation and scores.
		if (dealing) {
			playHand();
			return true;
		}
		if (data.parts != null) {
			for (SceneData.SceneItem item : data.parts) {
				Card card = deck.cardByName(item.name);
				card.faceSprite.setScale(0.7f, 0.7f);
				card.faceSprite.setRotation(item.rotation);
				card.faceSprite.setPosition(item.position.x, item.position.y);
				cards.add(card);
			}
		}
		for (ButtonBinder seat : seats.values()) {
			seat.sortHand();
			if (seat instanceof ComputerPlayer) {
				((ComputerPlayer) seat).layoutSide();
			} else {
				seat.update();
			}
		}
		update();
		ButtonBinder bottom = seats.get(ButtonBinder.Side.BOTTOM);
		if (bottom.getPhase() == ButtonBinder.Phase.PASS_CARD) {
			// Example: a saved rotation of 5 shows pass direction 1.
			preparePass(rotation % 4);
			// Computer seats saved before choosing choose now (laid out without a fan tween).
			for (ButtonBinder seat : seats.values()) {
				if (seat instanceof ComputerPlayer && seat.selectedCards.size == 0) {
					seat.onExit();
				}
			}
			return true;
		}
		leader = seats.get(data.root);
		// The saved root leader is kept only when no seat still holds the 2 of clubs.
		if (cards.size == 0) {
			// A trick is led by its winner; the hand is led by the 2 of clubs.
			for (ButtonBinder seat : seats.values()) {
				if (seat.hasCardC1()) {
					leader = seat;
				}
			}
			leadCard = null;
			leader.onCardMoved(cards, null, heartsBroken);
			return true;
		}
		leadCard = cards.first();
		// Replays the trick from the leader: each seat in ORDER gets its card back as its last
		// card, and best tracks the winner. With leader LEFT and clubs 5, clubs 9, diamond 2, TOP
		// wins and seat ends at BOTTOM, who plays next.
		ButtonBinder seat = leader;
		trickWinner = leader;
		int best = 0;
		for (int i = 0; i < cards.size; i++) {
			if (beats(cards.get(i), cards.get(best))) {
				best = i;
				trickWinner = seat;
			}
			seat.setLastCard(cards.get(i));
			seat = next(seat);
		}
		// A full saved trick is collected at once; otherwise the seat after the last card plays.
		if (cards.size == 4) {
			collectTrick();
		} else {
			seat.onCardMoved(cards, leadCard, heartsBroken);
		}
		return true;
	}
}
