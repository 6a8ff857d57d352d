/*
 * Runs a four-seat Hearts table, either against local bots or over a WIFI session where the server
 * device builds and shares each round's deck. draw runs every frame, and on each period of
 * frameTimer it calls advanceSeating, which seats one player per tick until four are seated. The
 * fourth seat starts the game, and dealCards then charges the buy-in once and deals through
 * finishTrick's timed callbacks. onCardPlayed tracks each trick's lead and winner and hands the
 * turn on clockwise. startRound scores the finished round, settles the stake at game end and
 * updates XP, streaks, achievements and deck unlocks. Tween callbacks call back into the
 * package-private methods to move the round along.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.pelrezo.hearts.model.ProfileData;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

public final class OnlineTableScreen extends AbstractCardTable implements GameTable {
	/**
	 * Card codes are a suit letter followed by a rank from 1 to 13. buildDeck fills the list on
	 * the server, and dealCards refills it from the shared "cards" string on WIFI, so both sides
	 * deal from the same order.
	 */
	public static Array<String> deckCards = new Array<String>();

	private boolean roundFinished;
	private int levelBefore;
	protected ButtonBinder previousLeader;
	private int levelAfter;
	public boolean gameOver;
	protected String statusMessage;
	private int idleTicks;
	public HeartsScoreBoard scorer;

	private int turnIndex;
	ButtonBinder trickWinner;
	Card leadCard;
	private int cardsPlayed;
	private MedalPopup levelUpNotice;
	boolean stopped;
	private long elapsedTime;
	private boolean chipsPaid;

	private HashMap seatMap = new HashMap();
	private Array<Card> roundCards = new Array<Card>();
	/**
	 * Gates advanceSeating. dealCards and leaveTable clear it, and refreshHands sets it again once
	 * a hand is dealt.
	 */
	boolean accepting = true;
	Vector<Sprite> sprites2 = new Vector<Sprite>();
	/**
	 * In phase 1 each tick seats a bot, and in phase 2 each tick deals. The bot and WIFI seating
	 * branches are checked first.
	 */
	int phase = 1;

	private LobbyScreen.City city;
	private long stake;
	PlayScreen3 tableControl;
	public int roundLimit;
	public int scoreLimit;
	private int botLevel;
	private Sprite background;
	private Sprite addBotButton;
	private JsonValue deckConfig;
	/**
	 * draw compares its lastTick and period against System.nanoTime, so the period is in
	 * nanoseconds.
	 */
	private Interval frameTimer;
	boolean dealerReady;

	/**
	 * The server's Add Bot button in resize picks a random entry from this list.
	 */
	static String[] botNames = { "ANNA", "ASHLEY", "kendl", "catalina", "TORRY", "EVA", "ANGELINA", "KATE",
			"ROSE", "KIMBERLY", "BRITNEY", "BARBARA", "BEHESHTA", "MAYA", "CAMILA", "CAMERON", "DYNA", "FATIMA",
			"SUPERNA", "Rosie", "Torry", "Aletta", "Sophie", "Trish", "Lita", "Emily", "Asa", "Hatsune", "Miku",
			"DENISE", "MILLIE", "HELENA", "MICHELLE", "KATIE", "CLOUDIA", "MARIA", "Zhang", "Wei", "nnaji", "MERCEDES",
			"CANDY", "NINA", "MAUDE", "CHARLIZE", "NATALIE", "SANDRA", "NICOLE", "JULIANNE", "ELIZABETH", "JODIE",
			"KRISTEN", "REESE", "JUDI", "JULIA", "EMMA", "MILA", "CATE", "KATHERINE", "HELEN", "ANNE", "NAOMI", "AMY",
			"JESSICA", "RACHEL", "GLENN" };

	public OnlineTableScreen(GameContext game, LobbyScreen.City city, long stake, PlayScreen3 tableControl,
			int roundLimit, int scoreLimit, int botLevel) {
		super(game);
		this.city = city;
		this.stake = stake;
		// stake / 4 is the same per-seat buy-in that dealCards takes from the player's chips.
		this.lastUpdate = stake / 4L;
		this.tableControl = tableControl;
		this.roundLimit = roundLimit;
		this.scoreLimit = scoreLimit;
		this.botLevel = botLevel;
		this.background = game.getSprite2("T");
		this.addBotButton = game.getSprite2("button_bg");

		// Outside WIFI the local player is seated at once. advanceSeating builds its bot seat
		// numbers from that first seat.
		if (game.connectionType != GameContext.ConnectionType.WIFI) {
			addPlayer(game.profile.id, game.profile.tablePosition, game.profile.name, game.profile.current_avtar,
					game.profile.img_url, game.profile.useSocialAvtar);
		}
		// Read once. unlockDecks reads the "Deck", "Category" and "unlock level" fields of each
		// entry.
		deckConfig = new JsonReader().parse(Gdx.files.internal("data/decks/decks.json"));
		this.frameTimer = new Interval(botLevel);
		dealerReady = true;

		if (game.connectionType == GameContext.ConnectionType.WIFI) {
			tableControl.hideButtons();
		}
	}

	public static void buildDeck() {
		deckCards.clear();
		deckCards.add("C13");
		deckCards.add("C12");
		deckCards.add("C11");
		deckCards.add("C10");
		deckCards.add("C9");
		deckCards.add("C8");
		deckCards.add("C7");
		deckCards.add("C6");
		deckCards.add("C5");
		deckCards.add("C4");
		deckCards.add("C3");
		deckCards.add("C2");
		deckCards.add("C1");
		deckCards.add("D13");
		deckCards.add("D12");
		deckCards.add("D11");
		deckCards.add("D10");
		deckCards.add("D9");
		deckCards.add("D8");
		deckCards.add("D7");
		deckCards.add("D6");
		deckCards.add("D5");
		deckCards.add("D4");
		deckCards.add("D3");
		deckCards.add("D2");
		deckCards.add("D1");
		deckCards.add("H13");
		deckCards.add("H12");
		deckCards.add("H11");
		deckCards.add("H10");
		deckCards.add("H9");
		deckCards.add("H8");
		deckCards.add("H7");
		deckCards.add("H6");
		deckCards.add("H5");
		deckCards.add("H4");
		deckCards.add("H3");
		deckCards.add("H2");
		deckCards.add("H1");
		deckCards.add("S13");
		deckCards.add("S12");
		deckCards.add("S11");
		deckCards.add("S10");
		deckCards.add("S9");
		deckCards.add("S8");
		deckCards.add("S7");
		deckCards.add("S6");
		deckCards.add("S5");
		deckCards.add("S4");
		deckCards.add("S3");
		deckCards.add("S2");
		deckCards.add("S1");
		int i = 0;
		// The bound is drawn again on every pass, so the loop stops at the first i that reaches a
		// fresh draw. Since every draw is between 10 and 25, the deck is shuffled at least 10 and
		// at most 25 times.
		for (; i < MathUtils.random(10, 25); ++i) {
			deckCards.shuffle();
		}
	}

	@Override
	public final void draw(SpriteBatch batch) {
		super.draw(batch);
		// advance the seating once per timer period
		Interval interval = frameTimer;
		boolean isFrameDue;
		// Resetting lastTick to now means missed periods are not made up: a long frame still gives
		// a single advanceSeating call.
		if (interval.lastTick + interval.period <= System.nanoTime()) {
			interval.lastTick = System.nanoTime();
			isFrameDue = true;
		} else {
			isFrameDue = false;
		}
		if (isFrameDue) {
			advanceSeating();
		}
		for (Sprite sprite : sprites2) {
			sprite.draw(batch);
		}

		if (0L != 0L && System.currentTimeMillis() > 2000L) {
			elapsedTime = 0L;
			PlayScreen3 control = tableControl;
			control.bottomText = "Updating Server...";
			Tween.to(control.nameSprite, SpriteTweenAccessor.Y, 0.5F).target(0.0F).start(control.game.animationManager.tweenManager);
		}
		if (game.connectionType != GameContext.ConnectionType.WIFI && !gameOver && !stopped && !dealerReady
				&& 0L != 0L && System.currentTimeMillis() > 20000L) {
			System.out.println("OnlineDealer.draw()");
			tableControl.onConnectionLost(chipsPaid);
		}
		// WIFI lobby view. The server shows only the part of its local address after the last dot,
		// for clients to type in.
		if (game.connectionType == GameContext.ConnectionType.WIFI
				&& game.roundState == GameContext.RoundState.JOINNING) {
			batch.draw(background, 0, 0, 800, 480);
			String ip = ServerController.getWifiAddress();
			game.timerFont.draw(batch,
					game.isServer ? "Enter " + ip.substring(ip.lastIndexOf(".") + 1)
							+ " to client device to join \n Be sure you're on same network!"
							: "Please wait for other players to join!",
					0, 200, 800, 1, true);

			if (game.isServer) {
				// These bounds are also the hit area that resize tests for the Add Bot tap.
				addBotButton.setBounds(400 - addBotButton.getWidth() / 2, 85, 130, 39);
				addBotButton.draw(batch);
				game.timerFont.draw(batch, "Add Bot", 0, 112, 800, 1, true);
			}
		}

		// Covers the table with a message. dealCards clears it once dealing can go ahead.
		if (statusMessage != null) {
			batch.draw(background, 0, 0, 800, 480);
			game.timerFont.draw(batch, statusMessage, 0, 200, 800, 1, true);
		}
	}

	/**
	 * Places a player at the side given by its table position relative to the local player. Only
	 * the local seat becomes a HumanPlayer, and every other seat, remote humans included, is a
	 * ComputerPlayer. A second player for the same side replaces the map entry.
	 */
	private void addPlayer(String add, int tablePosition, String name, String profileUrl, String imgUrl,
			boolean isSocial) {
		ButtonBinder newSeat = null;
		if (tablePosition == getLocalPosition()) {
			newSeat = new HumanPlayer(ButtonBinder.Side.BOTTOM, this, game, tableControl);
			seats.put(ButtonBinder.Side.BOTTOM, newSeat);
		} else {
			ButtonBinder.Side computed = OnlineTableScreen.getRelativeSeat(getLocalPosition(), tablePosition);
			newSeat = new ComputerPlayer(computed, this, game);
			seats.put(computed, newSeat);
		}
		// Over WIFI the seat's profile is looked up by its id in botSeats, which also holds the
		// human profiles.
		if (game.connectionType == GameContext.ConnectionType.WIFI) {
			newSeat.setProfile((ProfileData) game.botSeats.get(add));
		}
		newSeat.setListener(this);
		newSeat.playerName = name;
		newSeat.loadTexture("data/Avatars/" + profileUrl);
		newSeat.playerId = add;
		newSeat.setTextureKey(imgUrl, isSocial);

		// The fourth seat starts the game. The scoreboard takes the seats in the order BOTTOM,
		// LEFT, TOP, RIGHT, the same order startRound passes to addRound. The timer's first tick
		// is scheduled with no delay.
		if (seats.size() == 4) {
			tableControl.animateHandBack();
			game.roundState = GameContext.RoundState.PASSING;
			scorer = new HeartsScoreBoard(seats.get(ButtonBinder.Side.BOTTOM),
					seats.get(ButtonBinder.Side.LEFT), seats.get(ButtonBinder.Side.TOP),
					seats.get(ButtonBinder.Side.RIGHT));

			game.roomState.startGame();
			GameTimer timer = new GameTimer();
			timer.onTimeout = new GameClockListener(this);
			timer.duration = 1;
			timer.elapsed = 1;
			timer.running = true;
			timer.countdownTask = new CountdownTask(timer);
			timer.timer.schedule(timer.countdownTask, 0, 999L);
		}
	}

	/**
	 * Over WIFI, returns the table position of the botSeats profile whose id matches the session
	 * id, ignoring case, or -1 if none matches. Offline the local player is always position 1.
	 */
	private int getLocalPosition() {
		if (game.connectionType == GameContext.ConnectionType.WIFI) {
			String sessionId = game.getSessionId();
			for (ProfileData curr : (Collection<ProfileData>) (Collection<?>) game.botSeats.values()) {
				if (curr.add.compareToIgnoreCase(sessionId) != 0)
					continue;
				return curr.tablePosition;
			}
			return -1;
		}
		return 1;
	}

	final void advanceSeating() {
		if (!accepting) {
			return;
		}
		// Offline seating uses the seat count n to take profile "bot" + (n - 1) at position n + 1.
		// With the local player at position 1: n = 1 seats bot0 at 2 (LEFT), n = 2 seats bot1 at 3
		// (TOP), and n = 3 seats bot2 at 4 (RIGHT).
		if (phase == 1 && seats.size() != 4 && game.connectionType != GameContext.ConnectionType.WIFI) {
			final ProfileData profile = (ProfileData) game.botSeats.get("bot" + (seats.size() - 1));
			addPlayer("bot" + (seats.size() - 1), seats.size() + 1, profile.name,
					profile.current_avtar, profile.img_url, profile.useSocialAvtar);
		} else if (game.connectionType == GameContext.ConnectionType.WIFI && seats.size() != 4
				&& game.botSeats.size() > seats.size()) {
			// Over WIFI, every profile whose side is still free is seated on this tick. A null
			// side means the profile is at the local position, so it maps to BOTTOM.
			for (String setId : game.botSeats.keySet()) {
				ProfileData profile = (ProfileData) game.botSeats.get(setId);
				ButtonBinder.Side seat = getRelativeSeat(getLocalPosition(), profile.tablePosition);
				if (seat == null) {
					seat = ButtonBinder.Side.BOTTOM;
				}
				if (seats.containsKey(seat))
					continue;
				addPlayer(setId, profile.tablePosition, profile.name, profile.current_avtar, profile.img_url,
						profile.useSocialAvtar);
			}
		} else if (phase == 2) {
			dealCards();
		}
		// idleTicks goes up after this check, so three ticks in a row with firstRun false make the
		// fourth tick report the connection lost.
		if (game.connectionType != GameContext.ConnectionType.WIFI && (!game.activity.isNetworkConnected() || idleTicks == 3)) {
			stopped = true;
			System.out.println("OnlineDealer.play()");
			tableControl.onConnectionLost(chipsPaid);
			return;
		}
		// Any tick with firstRun set, or a card played by the local seat in onCardPlayed, resets
		// the counter.
		if (!game.firstRun) {
			++idleTicks;
			return;
		}
		idleTicks = 0;
	}

	/**
	 * Starts a hand. Both the WIFI path and the offline path reach finishTrick, which deals the
	 * cards and then moves to passing or play.
	 */
	final void dealCards() {
		accepting = false;
		// chipsPaid keeps the buy-in to one charge per table, however many rounds are played.
		// onConnectionLost also receives it.
		if (!chipsPaid) {
			game.profile.setChips(game.profile.chips - (stake / 4L));
			game.saveProfile(false);
			chipsPaid = true;
		}
		tableControl.hideButtons();
		turnIndex = 0;
		// The trick cards, the round's collected cards and heartsBroken all start empty for the
		// new hand.
		cards.clear();
		roundCards.clear();
		heartsBroken = false;
		shuffleDeck();
		for (ButtonBinder seat : seats.values()) {
			seat.setPhase(ButtonBinder.Phase.Deal);
			seat.reset();
		}
		if (game.connectionType == GameContext.ConnectionType.WIFI) {
			System.out.println(game.nextHandRequests + "OnlineDealer.distributeCardsInternal()" + countHumans());
			// Past the first round, dealing over WIFI waits until game.nextHandRequests equals the
			// number of human seats. The check runs again from the callback one second later.
			if (rotation != 0 && game.nextHandRequests != countHumans()) {
				Timeline t = Timeline.createParallel().delay(1.0f);
				t.setCallback(new WaitForOthersCallback(this));
				t.start(game.animationManager.tweenManager);
			} else {
				statusMessage = null;
				// Every fourth hand has no passing and goes straight to play, for example at
				// rotation 3 or 7.
				if (rotation % 4 == 3) {
					game.roundState = GameContext.RoundState.PLAYING;
				} else {
					game.roundState = GameContext.RoundState.PASSING;
				}
				// The server stores the deck under "cards" as one comma-joined string in
				// startRound. It is taken out of the map here and split back into codes.
				String newCards = (String) game.tableMap.remove("cards");
				String[] codes = newCards.split(",");
				OnlineTableScreen.deckCards.clear();
				for (String s : codes) {
					OnlineTableScreen.deckCards.add(s);
				}
				// Dealing starts from the seat of table position 0 as seen from the local player.
				// If the local player is position 0 the side is null, so BOTTOM is used.
				ButtonBinder.Side seat = getRelativeSeat(getLocalPosition(), 0);
				if (seat == null) {
					seat = ButtonBinder.Side.BOTTOM;
				}
				finishTrick(seat.ordinal());
			}
		} else {
			// Offline, the callback is timed by a parallel timeline that repeats 12 times at
			// 0.2-second intervals.
			Timeline t2 = Timeline.createParallel().repeat(12, 0.2f).setCallbackTriggers(2);
			t2.setCallback(new RoundEndCallback(this));
			t2.start(game.animationManager.tweenManager);
		}
	}

	/**
	 * Counts seats whose profile is not a bot. dealCards compares this count with
	 * game.nextHandRequests.
	 */
	private int countHumans() {
		int total = 0;
		for (ButtonBinder seat : seats.values()) {
			if (seat.profile.isBot)
				continue;
			++total;
		}
		return total;
	}

	/**
	 * Drives the deal rather than a trick. While cards remain, it schedules DealCardsCallback 0.2
	 * seconds later with the given turnIndex. The && binds tighter than the ||, so dealing also
	 * ends when deck.cards is empty, or when deckCards is empty over WIFI. Once dealing ends,
	 * every hand is sorted and PlayTurnCallback2 runs after one second.
	 */
	void finishTrick(final int turnIndex) {
		if (deck.cards.size == 0 || game.connectionType == GameContext.ConnectionType.WIFI && deckCards.size == 0) {
			tableControl.showPassDirection(rotation % 4);
			for (ButtonBinder seat : seats.values()) {
				seat.sortHand();
				seat.update();
			}
			final Timeline timeline = Timeline.createParallel().delay(1.0f);
			timeline.setCallback(new PlayTurnCallback2(this));
			timeline.start(game.animationManager.tweenManager);
		} else {
			Timeline t = Timeline.createParallel().delay(0.2f).setCallbackTriggers(2);
			t.setCallback(new DealCardsCallback(this, turnIndex));
			t.start(game.animationManager.tweenManager);
		}
	}

	@Override
	public final synchronized boolean passCards() {
		// The pass is taken only with exactly three cards selected at BOTTOM and no pass already
		// in progress. The state moves to PLAYING whether super.passCards completes now or is
		// still waiting, and play starts only once it completes.
		if (seats.get(ButtonBinder.Side.BOTTOM).selectedCards.size == 3 && !tableControl.passing) {
			if (!super.passCards()) {
				System.out.println("Waiting...");
			} else {
				startPlaying();
			}
			game.roundState = GameContext.RoundState.PLAYING;
			return true;
		}
		return false;
	}

	/**
	 * Every seat moves to the PLAY phase. The seat holding card code "c1" also gets a callback two
	 * seconds later, and cardsPlayed restarts from 0.
	 */
	final void startPlaying() {
		if (stopped) {
			return;
		}
		tableControl.passing = false;
		for (ButtonBinder seat : seats.values()) {
			seat.setPhase(ButtonBinder.Phase.PLAY);
			seat.clearSelection();
			if (seat.findCard("c1") == null)
				continue;
			cardsPlayed = 0;
			final Timeline timeline = Timeline.createParallel().delay(2.0f);
			timeline.setCallback(new TweenEventCallback3(this, seat));
			timeline.start(game.animationManager.tweenManager);
		}
	}

	/**
	 * Fewer than four seats returns to the lobby. Otherwise rotation advances, which changes the
	 * pass direction and the no-pass hand in dealCards, before the deal.
	 */
	public final void playNextRound() {
		if (seats.size() != 4) {
			game.setScreen(new LobbyScreen(game));
			return;
		}
		game.sendSessionMessage("playNext");
		++rotation;
		roundCards.clear();
		tableControl.animateHandBack();
		dealCards();
	}

	/**
	 * Runs when a hand ends: it scores the round and then either ends the game or offers the next
	 * hand.
	 */
	@Override
	protected final void startRound() {
		game.roundState = GameContext.RoundState.ROUND_FINISH;
		roundCards.clear();
		roundFinished = scorer.addRound(seats.get(ButtonBinder.Side.BOTTOM), seats.get(ButtonBinder.Side.LEFT),
				seats.get(ButtonBinder.Side.TOP), seats.get(ButtonBinder.Side.RIGHT));
		int score = scorer.getMaxScore();
		if (!gameOver) {
			// The server builds and broadcasts the next deck before gameOver is known. The
			// brackets are stripped so the string splits on commas in dealCards.
			if (game.isServer) {
				game.tableMap.clear();
				buildDeck();
				GameContext.instance.tableMap.put("cards",
						OnlineTableScreen.deckCards.toString(",").replace("[", "").replace("]", ""));
				game.requestParams.clear();
				game.requestParams.put("method", "newCards");
				game.requestParams.put("cards", GameContext.instance.tableMap.get("cards"));
				game.sendSessionMessage(game.gson.toJson(game.requestParams));
			}
			// With both limits set, either one ends the game. With only roundLimit, the game ends
			// when rotation equals roundLimit - 1, for example rotation 4 with roundLimit 5. A
			// roundLimit of 0 or less leaves only the score test.
			if (roundLimit > 0 && scoreLimit > 0) {
				gameOver = rotation == roundLimit - 1 ? true : score >= scoreLimit;
			} else if (roundLimit > 0) {
				gameOver = rotation == roundLimit - 1;
			} else {
				gameOver = score >= scoreLimit;
			}
		}

		long xpEarned = 0;
		// XP depends on the local seat's place: 2 for first, 1 for second or third, and 0 for
		// fourth or any other value.
		switch (seats.get(ButtonBinder.Side.BOTTOM).seatIndex) {
		case 1: {
			xpEarned = 2L;
			break;
		}
		case 2: {
			xpEarned = 1L;
			break;
		}
		case 3: {
			xpEarned = 1L;
			break;
		}
		case 4: {
			xpEarned = 0L;
			break;
		}
		}
		long currentXp = game.profile.xp;
		game.profile.setXp(currentXp + xpEarned);

		// Comparing the rank index before and after the XP gain detects a level-up, which adds a
		// medal popup, one cash and deck unlocks.
		levelBefore = XpUtil.rankIndex(currentXp);
		levelAfter = XpUtil.rankIndex(currentXp + xpEarned);

		if (gameOver) {
			if (!roundFinished && game.preferences.getBoolean(GameConstants.soundKey, true)) {
				if (SoundManager.instance == null) {
					SoundManager.instance = new SoundManager();
				}
				SoundManager.instance.playFinalScore();
			}
			game.preferences.putInteger(GameConstants.showReviewKey, 2);
			accepting = false;
			game.profile.setGamePlayed(game.profile.game_played + 1);

			final Vector<ButtonBinder> firstPlace = new Vector<ButtonBinder>();
			final Vector<ButtonBinder> secondPlace = new Vector<ButtonBinder>();
			final Vector<ButtonBinder> thirdPlace = new Vector<ButtonBinder>();
			final Vector<ButtonBinder> fourthPlace = new Vector<ButtonBinder>();
			// Seats are grouped by place. A seatIndex outside 1 to 4 joins no group and later gets
			// no payout.
			for (ButtonBinder seat : seats.values()) {
				if (seat.seatIndex == 1) {
					firstPlace.add(seat);
				} else if (seat.seatIndex == 2) {
					secondPlace.add(seat);
				} else if (seat.seatIndex == 3) {
					thirdPlace.add(seat);
				} else {
					if (seat.seatIndex != 4)
						continue;
					fourthPlace.add(seat);
				}
			}

			// Default split of the stake for places 1, 2 and 3. Fourth place always gets 0. With a
			// stake of 1000 that is 500, 300 and 200, and every tie case below also sums to about
			// the stake. Two tied for first get 500 each. Three tied get 333 each, since the cast
			// truncates. Two tied for second get 500 and 250 each, three get 500 and 166 each. Two
			// tied for third get 625, 375 and 0.
			float first = 0.5f;
			float second = 0.3f;
			float third = 0.2f;

			// Four-way tie for first: each gets a quarter of the stake, 250 each with a stake of
			// 1000.
			if (firstPlace.size() == 4) {
				first = 0.25f;
				second = 0.0f;
				third = 0.0f;
			} else if (firstPlace.size() > 1) {
				switch (firstPlace.size()) {
				case 2: {
					first = 0.5f;
					break;
				}
				case 3: {
					first = 0.33333f;
					break;
				}
				}
				second = 0.0f;
				third = 0.0f;
			} else if (secondPlace.size() > 1) {
				switch (secondPlace.size()) {
				case 2: {
					first = 0.5f;
					second = 0.25f;
					break;
				}
				case 3: {
					first = 0.5f;
					second = 0.16666f;
					break;
				}
				}
				third = 0.0f;
			} else if (thirdPlace.size() > 1) {
				first = 0.625f;
				second = 0.375f;
				third = 0.0f;
			}

			// Every seat's balance is set, but only the BOTTOM seat's share reaches the profile's
			// chips and earnings. The cast to long drops the fraction.
			for (ButtonBinder seat : seats.values()) {
				long amount = 0;
				int place = seat.seatIndex;
				if (place == 1) {
					amount = (long) (stake * first);
				} else if (place == 2) {
					amount = (long) (stake * second);
				} else if (place == 3) {
					amount = (long) (stake * third);
				}
				seat.balance = amount;
				if (seat.getSide() != ButtonBinder.Side.BOTTOM)
					continue;
				game.profile.setChips(game.profile.chips + amount);
				game.profile.setEarnAmount(game.profile.earnAmount + amount);
			}

			// Streak, loss and all-in counters are kept per login: the social network name when
			// online, otherwise the login mode name.
			String key;
			if (game.loginMode == GameContext.LoginMode.ONLINE) {
				key = game.preferences.getString(GameConstants.socialNetworkNameKey);
			} else {
				key = game.loginMode.name();
			}
			int streak = game.preferences.getInteger(GameConstants.streakKey + key, 0);
			int loseCount = game.preferences.getInteger(GameConstants.loseCountKey + key, 0);
			// A win is any nonzero payout. With two tied for second, for example, the third-place
			// seat gets 0 and counts as a loss.
			if (seats.get(ButtonBinder.Side.BOTTOM).balance != 0) {
				game.profile.recordWin(game.profile.game_won + 1, city.name());
				game.preferences.putInteger(GameConstants.streakKey + key, streak + 1);
				game.preferences.putInteger(GameConstants.loseCountKey + key, 0);
			} else {
				game.preferences.putInteger(GameConstants.streakKey + key, 0);
				game.preferences.putInteger(GameConstants.loseCountKey + key, loseCount + 1);
			}
			// The all-in counter rises only when the chips reach exactly 0.
			if (game.profile.chips == 0L) {
				int allInCount = game.preferences.getInteger(GameConstants.allInLossKey + key, 0);
				game.preferences.putInteger(GameConstants.allInLossKey + key, allInCount + 1);
			}
			AchievementManager.session = game;
			if (AchievementManager.instance == null) {
				AchievementManager.instance = new AchievementManager();
			}
			AchievementManager.instance.checkAll(game.preferences);
			if (levelBefore < levelAfter) {
				// The medal count goes up with each level-up while this screen lives, and the
				// first is 1.
				levelUpNotice = new MedalPopup(game, levelUpNotice != null ? levelUpNotice.count + 1 : 1);
				game.enqueuePopup(levelUpNotice);
				game.profile.setCash(game.profile.cash + 1L);
				unlockDecks(levelAfter);
			}
			AchievementManager.session = game;
			if (AchievementManager.instance == null) {
				AchievementManager.instance = new AchievementManager();
			}

			if (AchievementManager.instance.unlocked.size() > 0) {
				game.enqueuePopup(new AchievementPopup(game));
			}

			// unlockDecks has already flagged every deck up to levelAfter in the branch above, so
			// this call enqueues no further dialogs.
			if (levelBefore < levelAfter) {
				unlockDecks(levelAfter);
			}
			game.saveProfile(true);
			// Offers login when no social network name is stored.
			if (game.preferences.getString(GameConstants.socialNetworkNameKey) == null) {
				game.enqueuePopup(new InviteDialog(game, InviteDialog.PopupType.LOGIN));
			}
			tableControl.showConfirmDialog(roundFinished, false, true);
		} else {
			tableControl.showConfirmDialog(roundFinished, true, false);
			if (levelBefore < levelAfter) {
				levelUpNotice = new MedalPopup(game, levelUpNotice != null ? levelUpNotice.count + 1 : 1);
				game.enqueuePopup(levelUpNotice);
				game.profile.setCash(game.profile.cash + 1L);
				unlockDecks(levelAfter);
			}
		}
	}

	/**
	 * Unlocks each deck whose unlock level is between 1 and max and that is not yet flagged. It
	 * stores the flag "<Deck>_unlocked" so a deck is announced once, and a level of 0 never
	 * unlocks.
	 */
	private void unlockDecks(int max) {
		for (JsonValue curr : deckConfig) {
			final String deckFile = curr.getString("Deck");
			String category = curr.getString("Category");
			Integer unlockLevel = Integer.parseInt(curr.getString("unlock level"));
			if (unlockLevel > 0 && unlockLevel <= max && !game.preferences.getBoolean(deckFile + "_unlocked", false)) {
				game.preferences.putBoolean(deckFile + "_unlocked", true);
				game.enqueuePopup(new CardBackDialog(game, deckFile, category));
			}
		}
	}

	/**
	 * Tweens are killed before the disconnect, so no pending deal or play callback runs on the
	 * table being left.
	 */
	public final void leaveTable() {
		resetTable();
		game.animationManager.tweenManager.killAll();
		game.disconnect();
		stopped = true;
		accepting = false;
	}

	/**
	 * Maps a table position to a screen side, counting clockwise from relativeTo. From 1, position
	 * 3 is 2 ahead, so TOP. From 3, position 0 is 3 behind, so LEFT, which is also one step ahead
	 * mod 4. The same position, or a gap outside 1 to 3, gives null.
	 */
	private static ButtonBinder.Side getRelativeSeat(int relativeTo, int considered) {
		ButtonBinder.Side side;
		if (relativeTo < considered) {
			switch (considered - relativeTo) {
			case 1: {
				side = ButtonBinder.Side.LEFT;
				break;
			}
			case 2: {
				side = ButtonBinder.Side.TOP;
				break;
			}
			case 3: {
				side = ButtonBinder.Side.RIGHT;
				break;
			}
			default: {
				side = null;
				break;
			}
			}
		} else {
			switch (relativeTo - considered) {
			case 1: {
				side = ButtonBinder.Side.RIGHT;
				break;
			}
			case 2: {
				side = ButtonBinder.Side.TOP;
				break;
			}
			case 3: {
				side = ButtonBinder.Side.LEFT;
				break;
			}
			default: {
				side = null;
				break;
			}
			}
		}
		return side;
	}

	@Override
	public final void onCardPlayed(ButtonBinder seat) {
		++cardsPlayed;
		if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playCardSound();
		}
		Card lastCard = seat.getLastCard();
		// The first card of a trick sets both the lead card and the current winner.
		if (leadCard == null) {
			leadCard = lastCard;
			trickWinner = seat;
		} else {
			// A card takes the trick only if it matches the current winner's suit and has a higher
			// number. Ranks are parsed as integers, so "12" beats "5". For example, after an H5
			// lead, H12 takes the trick but S13 does not.
			String leadCode = trickWinner.getLastCard().code;
			String newCode = lastCard.code;
			if (leadCode.charAt(0) == newCode.charAt(0)
					&& Integer.parseInt(leadCode.substring(1)) < Integer.parseInt(newCode.substring(1))) {
				trickWinner = seat;
			}
		}
		// heartsBroken marks hearts broken for this round. It is cleared in dealCards, so the banner
		// and sound appear once per round.
		if (!heartsBroken && lastCard.code.toLowerCase().charAt(0) == 'h') {
			heartsBroken = true;
			game.messageBanner.enqueue("HEARTS BROKEN", "You can now play a heart suit.", "heart_broken");
			if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
				if (SoundManager.instance == null) {
					SoundManager.instance = new SoundManager();
				}
				SoundManager.instance.playHeartBreak();
			}
		}
		// The card code "s11" plays its own sound, matched without regard to case.
		if (lastCard.code.compareToIgnoreCase("s11") == 0 && game.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playBlackQueen();
		}
		if (seat.getSide() == ButtonBinder.Side.BOTTOM) {
			idleTicks = 0;
		}
		if (stopped) {
			return;
		}
		// On the fourth card, the trick joins roundCards and the winner collects it.
		// SequenceEndCallback runs once the collection finishes.
		if (cards.size == 4) {
			roundCards.addAll(cards);
			trickWinner.dealCards(cards, new SequenceEndCallback(this));
		} else {
			// Otherwise the turn moves clockwise BOTTOM, LEFT, TOP, RIGHT, and back to BOTTOM. The
			// previous leader is disabled first, and the next seat receives the trick, the lead
			// card and heartsBroken.
			if (previousLeader != null) {
				previousLeader.setEnabled(false);
			}
			switch (seat.getSide()) {
			case BOTTOM: {
				previousLeader = seats.get(ButtonBinder.Side.LEFT);
				seats.get(ButtonBinder.Side.LEFT).onCardMoved(cards, leadCard, heartsBroken);
				break;
			}
			case LEFT: {
				previousLeader = seats.get(ButtonBinder.Side.TOP);
				seats.get(ButtonBinder.Side.TOP).onCardMoved(cards, leadCard, heartsBroken);
				break;
			}
			case TOP: {
				previousLeader = seats.get(ButtonBinder.Side.RIGHT);
				seats.get(ButtonBinder.Side.RIGHT).onCardMoved(cards, leadCard, heartsBroken);
				break;
			}
			case RIGHT: {
				previousLeader = null;
				seats.get(ButtonBinder.Side.BOTTOM).onCardMoved(cards, leadCard, heartsBroken);
				break;
			}
			}
		}
	}

	/**
	 * Last place at BOTTOM sees the busted popup, and every other place sees the result dialog.
	 * Either way, any open dialog is hidden first so only one is shown.
	 */
	public final void showResults() {
		if (seats.get(ButtonBinder.Side.BOTTOM).seatIndex == 4) {
			PlayScreen3 control = tableControl;
			boolean wasRoundFinished = roundFinished;
			boolean isGameOver = gameOver;
			if (control.activeDialog != null) {
				control.activeDialog.hide();
			}
			control.activeDialog = new BustedPopup(control.game,
					new LastPlaceDialogListener(control, wasRoundFinished, isGameOver)).show(control.game.stage);
			return;
		}
		PlayScreen3 control = tableControl;
		boolean wasRoundFinished = roundFinished;
		boolean isGameOver = gameOver;
		if (control.activeDialog != null) {
			control.activeDialog.hide();
		}
		control.activeDialog = new ResultDialog(new ResultDialogListener(control, wasRoundFinished, isGameOver),
				control.game, control.gameState.seats.values(), control.gameState.roundLimit,
				control.gameState.scoreLimit).show(control.game.stage);
	}

	/**
	 * Joins the three selected codes with commas in selection order, for example "C5,H12,S3". It
	 * returns false, and sends nothing, unless exactly three are selected.
	 */
	public final boolean submitDiscard() {
		Array<Card> selectedCards = seats.get(ButtonBinder.Side.BOTTOM).selectedCards;
		if (selectedCards.size != 3)
			return false;
		String discardCode = null;
		for (Card c : selectedCards) {
			if (discardCode == null) {
				discardCode = c.code;
				continue;
			}
			discardCode = discardCode + "," + c.code;
		}
		if (game.connectionType == GameContext.ConnectionType.WIFI) {
			game.sendSessionMessage(discardCode);
		}
		seats.get(ButtonBinder.Side.BOTTOM).finish();
		return true;
	}

	@Override
	public final void addCardToRound(Card c) {
		cards.add(c);
	}

	/**
	 * BOTTOM is ignored. Over WIFI the screen change is posted to the render thread unless the
	 * game is over, and offline the bot acts at once through onEnter.
	 */
	@Override
	public final void handleEvent(ComputerPlayer botSeat) {
		if (botSeat.getSide() == ButtonBinder.Side.BOTTOM)
			return;

		if (game.connectionType == GameContext.ConnectionType.WIFI) {
			final PlayScreen3 screen = tableControl;
			final String botId = botSeat.profile.add;
			if (!screen.gameState.gameOver)
				Gdx.app.postRunnable(new ChangeScreenRunnable(screen, botId));
			return;
		}
		botSeat.onEnter();
	}

	/**
	 * Also hit-tests the tap at x, y against the Add Bot button. Only the server adds a bot, and
	 * only while botSeats holds fewer than 4 profiles.
	 */
	@Override
	public final void resize(float x, float y) {
		super.resize(x, y);
		if (addBotButton.getBoundingRectangle().contains(x, y)) {
			if (!game.isServer || game.botSeats.size() >= 4) {
				return;
			}
			// The bot profile copies the local player's stats and adds a random 10000 to 20000
			// chips. It is delivered through eventBus as "<id>_<json>", so the random id prefixes
			// the JSON.
			int add = MathUtils.random(100, 500000);
			JsonObject profile = new JsonObject();
			profile.addProperty("method", "AddBot");
			profile.addProperty("name", botNames[MathUtils.random(botNames.length - 1)]);
			profile.addProperty("add", add);
			profile.addProperty("current_avtar", "Anime_Girl/" + MathUtils.random(1, 10) + ".png");
			profile.addProperty("achivements", game.profile.achivements);
			profile.addProperty("game_won", game.profile.game_won);
			profile.addProperty("game_played", game.profile.game_played);
			profile.addProperty("xp", game.profile.xp);
			profile.addProperty("chips", game.profile.chips + MathUtils.random(10000, 20000));
			profile.addProperty("currentDeck", game.profile.currentDeck);
			profile.addProperty("useSocialAvtar", false);
			profile.addProperty("img_url", "");
			profile.addProperty("isBot", true);
			game.eventBus.onMessage(add + "_" + profile.toString());
		}
	}

	@Override
	public final void resetTable() {
		tableControl.resetTable();
		for (ButtonBinder seat : seats.values()) {
			seat.render();
		}
	}

	@Override
	public final Array<Card> getRoundCards() {
		return this.roundCards;
	}

	/** Deals the next hand when the result countdown ends. */
	public final void pause() {
		playNextRound();
	}

	/** Shows the final result. */
	public final void resume() {
		showResults();
	}

	public final void stop() {
		leaveTable();
	}

	public final void reset() {
		leaveTable();
	}

	public final void changeTo(String playerId) {
		playerLeft(playerId);
	}

	/** A seat's turn clock ran out. */
	public final void onTurnDone(ComputerPlayer seat) {
		handleEvent(seat);
	}

	/** A remote seat's passed cards have arrived. */
	public final void onSelectionDone() {
		passCards();
	}

	/** The collected trick has gone to the winner's pile: the next card played leads a trick. */
	final void move2Pile() {
		leadCard = null;
	}

	/** The hand is dealt: the round moves to passing, or to play on a hand without passing. */
	final void advanceRound() {
		game.roundState = rotation % 4 == 3 ? GameContext.RoundState.PLAYING : GameContext.RoundState.PASSING;
	}

	/** The seating ticks run again once the hand is dealt. */
	final void refreshHands() {
		accepting = true;
	}

	/**
	 * Synchronized on seats, so seat removal and the payout it can trigger do not interleave.
	 */
	public final void playerLeft(String playerId) {
		synchronized (seats) {
			// A departure during passing or play ends the game: gameOver is set first, so
			// startRound skips the deck broadcast and limit checks and goes straight to the final
			// payout.
			if (!gameOver && game.roundState != GameContext.RoundState.ROUND_FINISH
					&& game.roundState != GameContext.RoundState.JOINNING) {
				game.stage.clear();
				gameOver = true;
				startRound();
				game.animationManager.tweenManager.killAll();
				for (ButtonBinder seat : seats.values()) {
					seat.reset();
				}
			}
			for (ButtonBinder seat : seats.values()) {
				System.out.println("Dealer.hasLeaveTable()"+seat.profile.add);
				if (seat.profile.add != null && playerId.compareToIgnoreCase(seat.profile.add) != 0)
					continue;
				String message = (seat.profile != null ? seat.profile.name : seat.playerName)
						+ " has left the table!";
				game.messageBanner.messages.add(message);
				if (!game.messageBanner.busy) {
					game.messageBanner.showNext();
				}
				// Only the first matching seat is removed and reset, and the banner shows the next
				// message only when it is not already busy.
				seats.remove(seat.getSide()).reset();
				break;
			}
		}
	}
}
