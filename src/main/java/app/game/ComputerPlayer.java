/*
 * Drives a non-human seat at the card table: it lays out its face-down hand fanned toward its side
 * of the screen, animates dealt and received cards, and decides when its moves happen. Card moves
 * and pass-card selection branch on connection type and login mode: offline play picks cards at
 * once through CardPlayStrategy, while online play waits a fixed or random delay before a tween
 * timeline callback acts. The shared timerRunning and startMillis fields feed draw, which paints a
 * 30-second countdown ring around the avatar and reports onTurnDone to the listener when it runs
 * out. The waiting flag, set by onEnter and cleared by setEnabled or a completed selection, shows
 * a label over the avatar.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.pelrezo.hearts.model.ProfileData;

public final class ComputerPlayer extends ButtonBinder
{

	/**
	 * Holds the result of the profile dialog opened on tap; render hides it whenever it is set.
	 */
	private BaseScreen pendingAction;
	/**
	 * True while the turn countdown runs; draw reads it every frame, and setEnabled, reset and a
	 * completed pass selection clear it.
	 */
	boolean timerRunning;
	private long remainingMillis;
	/**
	 * Wall-clock time the countdown began; draw subtracts it from now to get remainingMillis, so
	 * starting the timer means setting both fields together.
	 */
	private long startMillis;
	private ShapeRenderer shapes = new ShapeRenderer();
	/**
	 * Spinner drawn in place of the avatar until its cached texture is available.
	 */
	private Sprite rotationSprite;
	private BitmapFont font;
	private boolean ready = false;

	/**
	 * When true, draw writes a waiting label across the avatar.
	 */
	boolean waiting;

	GameContext game;
	CardPlayStrategy selector;

	@Override
	public final void onCardMoved(Array<Card> list, Card card, boolean animate) {
		super.onCardMoved(list, card, animate);
		// With one card left there is nothing to choose: that card is pinned as lastCard and the
		// hand is laid out at once, with no timer or delay.
		if (this.hand.size == 1) {
			this.lastCard = this.hand.get(0);
			this.layoutCards();
			this.layoutSide();
			return;
		} else if (this.game.connectionType == GameContext.ConnectionType.WIFI) {
			// On a Wi-Fi game the hosting device runs the bot's move through FinishCallback after
			// one second, restarting the countdown; other devices use QueueCallback and start the
			// countdown only if it is not already running, so a running timer keeps its original
			// start time.
			if (this.game.isServer	&& this.profile.isBot) {
				this.timerRunning = true;
				this.startMillis = System.currentTimeMillis();
				Timeline.createParallel().delay(1f)
						.setCallback(new FinishCallback(this, list, card, animate))
						.start(game.animationManager.tweenManager);
			} else {
				if (!this.timerRunning) {
					this.startMillis = System.currentTimeMillis();
					this.timerRunning = true;
				}
				Timeline.createParallel()
						.delay(1f)
						.setCallback(new QueueCallback(this, list, card, animate))
						.start(this.game.animationManager.tweenManager);
			}
			return;
		} else {
			// Online games other than Wi-Fi wait a random whole number of seconds, 1 to 3
			// inclusive, before CompleteCallback runs; offline play picks immediately.
			if (this.game.loginMode  != GameContext.LoginMode.OFFLINE) {
				this.timerRunning = true;
				this.startMillis = System.currentTimeMillis();
				Timeline.createParallel().delay(MathUtils.random(1, 3))
						.setCallback(new CompleteCallback(this,list, card, animate))
						.start(game.animationManager.tweenManager);
			} else {
				// The strategy is consulted only when no card is already pinned in lastCard.
				if(lastCard == null) {
				lastCard = selector.chooseCard(list, card, animate);
				}
				layoutCards();
				layoutSide();
			}
			return;
		}
	}

	@Override
	public final void setEnabled(boolean flag) {
		// Clearing the timer and waiting flag before delegating stops draw from painting the ring
		// or firing onTurnDone while the seat is toggled.
		this.timerRunning = false;
		this.waiting = false;
		super.setEnabled(flag);
	}

	@Override
	public final void onEnter() {
		this.waiting = true;
		return;
	}

	// Places the hand fanned out at this player's side without animation.
	final void layoutSide() {
		// The TOP branch reads hand.get(0), so an empty hand returns early. Example with five
		// cards: offsetFor gives 10, 5, 0, -5, -10, so on TOP the cards shift by those pixels
		// along x and tilt by 180 plus twice the offset degrees, from 200 down to 160.
		if (this.hand.size == 0) {
			return;
		}
		int size = this.hand.size;
		switch (this.side) {
		case TOP: {
			float x = GameConstants.screenWidth / 2
					- this.hand.get(0).backSprite.getWidth() / 2f;
			float y = GameConstants.screenHeight - 100;
			for (int i = 0; i < size; i++) {
				Card card = this.hand.get(i);
				Sprite cardBack = card.backSprite;
				int offset = offsetFor(this.hand, i);
				// The base rotation is set before the tilt is added, so repeated layouts do not
				// accumulate rotation.
				cardBack.setRotation(180f);
				placeCard(false, card, x + offset, y, (offset * 2)
						+ cardBack.getRotation(), 0f, null);
			}
			break;
		}
		case RIGHT: {
			// The right-side fan is anchored 140 pixels from the right edge at mid-height;
			// positive offsets move earlier cards lower.
			float x = GameConstants.screenWidth - 140;
			float y = GameConstants.screenHeight / 2;
			for (int i = 0; i < size; i++) {
				Card card = this.hand.get(i);
				Sprite cardBack = card.backSprite;
				int offset = offsetFor(this.hand, i);
				cardBack.setRotation(90f);
				placeCard(false, card, x, y - offset, (offset * 2)
						+ cardBack.getRotation(), 0f, null);
			}
			return;
		}
		// The bottom seat is not laid out here.
		case BOTTOM:
			return;
		case LEFT: {
			float y = GameConstants.screenHeight / 2;
			for (int i = 0; i < size; i++) {
				Card card = this.hand.get(i);
				Sprite cardBack = card.backSprite;
				int offset = offsetFor(this.hand, i);
				cardBack.setRotation(-90f);
				// The left-side fan sits at x 65 and adds offsets to y, mirroring the right side.
				placeCard(false, card, 65f, y + offset, cardBack.getRotation()
						+ (offset * 2), 0f, null);
			}
			return;
		}
		default:
			break;
		}
	}

	@Override
	public final void onExit() {
		System.out.println("SystemPlayer.selectCards()1");
		// Online games other than Wi-Fi choose pass cards later, running TweenResetCallback after
		// a random 2 to 6 second wait with the countdown running. Otherwise the strategy picks
		// immediately, and on Wi-Fi the resulting string is sent as a message addressed to
		// profile.add.
		if (this.game.loginMode  != GameContext.LoginMode.OFFLINE
				&& this.game.connectionType != GameContext.ConnectionType.WIFI) {
			this.timerRunning = true;
			this.startMillis = System.currentTimeMillis();
			Timeline
					.createParallel()
					.delay(MathUtils.random(2, 6))
					.setCallback(

							new TweenResetCallback(this)).start(
					this.game.animationManager.tweenManager);
		} else {
			String passCards = this.selector.pickPassCards();
			if (this.game.connectionType == GameContext.ConnectionType.WIFI) {
				this.game.sendMessage(this.profile.add,
						passCards);
				return;
			}
		}
		return;
	}

	@Override
	public final void onNamed(String str) {
		System.out.println("SystemPlayer.selectCards()2" + str);
		// Selection stops once three cards are chosen or outside the pass phase.
		if (this.selectedCards.size == 3) {
			return;
		}

		if (this.phase != Phase.PASS_CARD) {
			return;
		} else {
			if (!this.timerRunning) {
				this.timerRunning = true;
				this.startMillis = System.currentTimeMillis();
			}

			String[] arrayOfString;
			int j;

			// str is a comma-separated list of card codes; null or empty input leaves the
			// selection unchanged, though the countdown may already have started above.
			if ((str == null) || (str.compareToIgnoreCase("") == 0)) {
				return;
			}

			arrayOfString = str.split(",");
			this.selectedCards.clear();
			// Each code is compared case-insensitively with every card in hand, so a code listed
			// twice calls nudgeCard twice for its card.
			for (Card card : this.hand) {
				j = arrayOfString.length;
				for (int k = 0; k < j; k++) {
					String code = arrayOfString[k];
					if (code.compareToIgnoreCase(card.code) == 0) {
						this.nudgeCard(card);
					}
				}
			}

			// The listener is told the selection is done even if no code matched a card in hand.
			this.listener.onSelectionDone();
			this.waiting = false;
			this.timerRunning = false;

		}
		return;
	}

	@Override
	public final void addCards(Array<Card> cards) {
		super.addCards(cards);
		// Received cards fly in parallel to where the previously selected cards sat.
		Timeline timeline = Timeline.createParallel().beginParallel();
		// Sorting selectedCards fixes the order in which incoming cards are paired with them.
		this.selectedCards.sort();
		int i = 0;

		for (Card card : this.selectedCards) {
			if (i == 3) {
				break;
			}
			// Incoming cards are taken from the front of the caller's array, which shrinks; it
			// must hold at least as many cards as are paired here, at most three. Each flies over
			// 0.5 seconds to its paired card's position, 15 pixels lower, matching that card's
			// rotation and scale.
			Card localCard = cards.removeIndex(0);
			Sprite sprite1 = localCard.backSprite;

			Sprite sprite2 = card.backSprite;
			float x = sprite2.getX();
			float y = sprite2.getY() - 15f;
			Tween tween1 = Tween.to(sprite1, SpriteTweenAccessor.XY, 0.5f)
					.target(x, y);
			Tween tween2 = Tween.to(sprite1, SpriteTweenAccessor.ROTATION, 0.5f).target(
					sprite2.getRotation());
			Tween tween3 = Tween
					.to(sprite1, SpriteTweenAccessor.SCALE_XY, 0.5f).target(
							sprite2.getScaleX(), sprite2.getScaleY());
			timeline.push(tween1).push(tween2).push(tween3);
			i++;

		}
		timeline = timeline.end().setCallback(
				new TweenCompleteCallback3(this));
		timeline.start(game.animationManager.tweenManager);
		return;
	}

	@Override
	public final void addCard(Card card, boolean animate) {
		super.addCard(card, animate);
		// Opponent cards are drawn at 65% scale.
		card.backSprite.setScale(0.65f);
		card.faceSprite.setScale(0.65f);

		if (animate) {
			// The sound preference defaults to on; SoundManager is created lazily on first use.
			if (game.preferences.getBoolean(GameConstants.soundKey,
					true)) {
				if (SoundManager.instance == null) {
					SoundManager.instance = new SoundManager();
				}
				SoundManager.instance.playCardSound();
			}
			float duration = GameConstants.cardDealDuration;
			switch (this.side)
			{
				case TOP:
					card.backSprite.setRotation(180);
					
					// Only the back sprite is tweened over the deal duration; the face sprite
					// jumps straight to the same target.
					card.faceSprite.setPosition(
							GameConstants.screenWidth / 2 
							- card.backSprite.getWidth() / 2f, 
							GameConstants.screenHeight 
							- 100);
					Tween.to(card.backSprite, SpriteTweenAccessor.XY, duration)
				     .target(GameConstants.screenWidth / 2 
								- card.backSprite.getWidth() / 2f, 
								GameConstants.screenHeight 
								- 100)
								.start(game.animationManager.tweenManager);
					 break;
				case RIGHT:
					 card.backSprite.setRotation(90);
					 
					 card.faceSprite.setPosition(
								GameConstants.screenWidth
								- 140, 
								GameConstants.screenHeight / 2);
					 Tween.to(card.backSprite, SpriteTweenAccessor.XY, duration)
				     .target(GameConstants.screenWidth
								- 140, 
								GameConstants.screenHeight / 2)
								.start(game.animationManager.tweenManager);
					  break;
	             // Bottom seat cards get no deal animation here.
	             case BOTTOM:
	            	 break;
				case LEFT:
					card.backSprite.setRotation(-90);
					
					card.faceSprite.setPosition(
							65, 
							GameConstants.screenHeight / 2);
					Tween.to(card.backSprite, SpriteTweenAccessor.XY, duration)
		            .target(65, 
							GameConstants.screenHeight / 2)
							.start(game.animationManager.tweenManager);
					break;
				default:
					break;
			}

		}
		return;

	}

	public ComputerPlayer(Side side, GameTable table,
			GameContext context) {
		super(side, table, context.animationManager.tweenManager, context);
		this.game = context;
		selector = new CardPlayStrategy(this);
		font = game.offerListFont;
		// The spinner takes the back sprite's size and its own centre as origin, so it turns in
		// place, one full turn every two seconds.
		rotationSprite = context
				.getSprite2("rotation");
		rotationSprite.setBounds(0, 0, this.backSprite.getWidth(),
				this.backSprite.getHeight());
		rotationSprite.setOriginCenter();
		// endless spinning placeholder while the avatar loads
		Tween.to(rotationSprite, SpriteTweenAccessor.ROTATION, 2).target(-360f)
				.ease(Linear.INOUT).repeat(-1, -1f)
				.start(game.animationManager.tweenManager);
	}

	@Override
	public final void draw(SpriteBatch batch) {

		switch (this.side) {

		case TOP:
			// The avatar is placed 5 pixels from its seat's screen edge, centred along that edge,
			// at the back sprite's size.
			this.sprite.setBounds(GameConstants.screenWidth / 2
					- backSprite.getWidth() / 2f,
					GameConstants.screenHeight - backSprite.getHeight() - 5f,
					backSprite.getWidth(), backSprite.getHeight());
			break;
		case RIGHT:
			this.sprite.setBounds(GameConstants.screenWidth
					- backSprite.getWidth() - 5f, GameConstants.screenHeight
					/ 2 - backSprite.getHeight() / 2f, backSprite.getWidth(),
					backSprite.getHeight());
			break;
		case LEFT:
			this.sprite.setBounds(5f, GameConstants.screenHeight / 2
					- backSprite.getHeight() / 2f, backSprite.getWidth(),
					backSprite.getHeight());
			break;
		default:
			break;

		}

		int i = 0;
		int size = this.hand.size;
		// Card backs are drawn before the avatar so the avatar sits on top.
		for (i = 0; i < size; i++) {
			Card localCard = this.hand.get(i);
			localCard.backSprite.draw(batch);
		}

		// A cached texture is fetched and circle-cropped on the first frame it is found and drawn
		// from the next frame on; until then the spinner is drawn in its place.
		if (this.useCachedSprite) {
			if (this.cachedSprite == null) {
				if (SpriteCache.instance == null)
					SpriteCache.instance = new SpriteCache();
				this.cachedSprite = SpriteCache.instance
						.getSprite(this.textureKey);
				if (this.cachedSprite != null)
					this.cachedSprite = CardAssets
							.circleCrop(this.cachedSprite);
				else {
					rotationSprite.setPosition(sprite.getX(), sprite.getY());
					rotationSprite.draw(batch);
				}
			} else {
				this.cachedSprite.setBounds(this.sprite.getX(),
						this.sprite.getY(), this.sprite.getWidth(),
						this.sprite.getHeight());
				this.cachedSprite.draw(batch);
			}
		} else
			this.sprite.draw(batch);
		if (this.waiting) {
			game.menuFont.draw(batch, "Waiting...",
					this.sprite.getX(),
					sprite.getY() + sprite.getHeight() / 2f
							+ game.menuFont.getXHeight()
							/ 2f, this.sprite.getWidth(),
					Align.center, false);

		}

		// 30-second turn timer drawn as a shrinking ring around the avatar
		if (this.timerRunning) {
			// Example: 15000 ms left gives 15000 / 1000 × 360 / 30 = 180 degrees, half a ring.
			this.remainingMillis = 30000L
					- (System.currentTimeMillis() - this.startMillis);
			float angle = this.remainingMillis / 1000F * 360F;
			angle /= 30F;

			if (angle > 0F) {

				// The sprite batch is ended before ShapeRenderer begins and restarted afterwards,
				// since the two cannot draw at once; blending is enabled so the 0.7 alpha takes
				// effect.
				batch.end();
				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				shapes.setProjectionMatrix(this.game.camera.combined);
				shapes.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);

				float ratio = this.remainingMillis / 30000F;

				// Colour fades from green at full time to red at zero: with half the time left,
				// red and green are both 0.5. The arc starts at 90 degrees, the top, and sweeps
				// the remaining angle.
				float greenRatio = ratio;
				float red = 1f - greenRatio;

				shapes.setColor(red, greenRatio, 0f, 0.7f);
				shapes.arc(sprite.getX() + sprite.getWidth()
						/ 2f, sprite.getY()
						+ sprite.getWidth() / 2f, sprite.getWidth()
						/ 2f - 1f, 90, angle);
				shapes.end();
				batch.begin();
			}
			// Once time has run out the timer stops and the listener is told the turn is over.
			if (angle < 0f) {
				this.timerRunning = false;
				listener.onTurnDone(this);
			}

		}

        batch.draw(backSprite, this.sprite.getX(), this.sprite.getY());
        // Names longer than 7 characters are cut to their first 7, so "abcdefghij" shows as
        // "abcdefg"; the profile name is used when a profile exists, otherwise playerName.
        if((this.profile == null ? this.playerName: this.profile.name).length() > 7)
        font.draw(batch, !(this.profile == null ? this.playerName: this.profile.name).substring(0, 7).equals(this.profile == null ? this.playerName: this.profile.name)? (this.profile == null ? this.playerName: this.profile.name).subSequence(0, 7) : (this.profile == null ? this.playerName: this.profile.name), sprite.getX(), sprite.getY() + 21.0f, sprite.getWidth(),
                Align.center, true);
        else
        	font.draw(batch, this.profile == null ? this.playerName: this.profile.name, sprite.getX(), sprite.getY() + 21.0f, sprite.getWidth(),
                    Align.center, true);

		super.draw(batch);
		
	}

	@Override
	public final void update() {
		// Animated counterpart of layoutSide: every back sprite is tweened over 0.5 seconds on one
		// parallel timeline to its fanned position, adding the fan tilt to its current rotation.
		// The TOP branch needs a non-empty hand.
		Timeline timeline = Timeline.createParallel().beginParallel();

		int i = 0;
		switch (this.side) {
		case TOP:
			int j = this.hand.size;
			float x = GameConstants.screenWidth / 2
					- this.hand.get(0).backSprite.getWidth() / 2;
			for (i = 0; i < j; i++) {
				Card card = this.hand.get(i);
				Sprite cardBack = card.backSprite;
				int offset = offsetFor(this.hand, i);
				this.placeCard(true, card, x + offset, GameConstants.screenHeight
						- 100, cardBack.getRotation() + (offset * 2), 0.5F,
						timeline);
			}
			break;
		case RIGHT:
			j = this.hand.size;

			x = GameConstants.screenWidth - 140;
			float y = GameConstants.screenHeight / 2;

			for (i = 0; i < j; i++) {
				Card localCard = this.hand.get(i);
				Sprite backSprite = localCard.backSprite;
				int offset = offsetFor(this.hand, i);
				placeCard(true, localCard, x, y - offset, backSprite
						.getRotation() + (offset * 2), 0.5F, timeline);

			}

			break;
		case LEFT:
			j = this.hand.size;

			x = 65;
			y = GameConstants.screenHeight / 2;

			for (i = 0; i < j; i++) {
				Card localCard = this.hand.get(i);
				Sprite backSprite = localCard.backSprite;
				int offset = offsetFor(this.hand, i);
				placeCard(true, localCard, x, y + offset, backSprite
						.getRotation() + (offset * 2), 0.5F, timeline);
			}
			break;
		default:
			break;

		}

		// In the pass phase the whole timeline starts half a second late; NetworkTweenCallback is
		// attached to the timeline after it has started.
		timeline = timeline
				.end()
				.delay(
						this.phase == ButtonBinder.Phase.PASS_CARD ? 0.5F
								: 0.0F)
				.start(this.game.animationManager.tweenManager);
		timeline.setCallback(new NetworkTweenCallback(this));

	}

	// Fan offset of the card at indx relative to the middle card.
	private int offsetFor(Array<Card> cards, int indx) {

		// Worked offsets: 4 cards give mid 2 and offsets 10, 5, 0, -5; 5 cards give 10, 5, 0, -5,
		// -10. Cards before the middle get positive offsets, the middle card zero and later cards
		// negative, 5 pixels per step.
		int midLength = cards.size / 2;

		int offst = 0;

		if (indx == midLength) {
			offst = 0;
		} else {

			if (indx < midLength) {
				midLength += 1;
				offst = midLength - indx - 1;

			} else {
				offst = -(indx - midLength);

			}
		}

		offst = offst * 5;

		return offst;
	}

	private static void placeCard(boolean animate, Card card, float x,
			float y, float rotation, float duration, Timeline timeline) {

		Sprite backS = card.backSprite;
		Sprite faceS = card.faceSprite;

		// When animating, timeline must be non-null and the caller starts it; the face sprite is
		// snapped to the target in both cases.
		if (animate) {
			Tween tween1 = Tween.to(backS, SpriteTweenAccessor.XY, duration).target(x,
					y);
			Tween tween2 = Tween.to(backS, SpriteTweenAccessor.ROTATION, duration).target(
					rotation);
			timeline.push(tween1).push(tween2);

		} else {
			backS.setPosition(x, y);
			backS.setRotation(rotation);
		}
		faceS.setPosition(x, y);
		faceS.setRotation(rotation);
	}

	@Override
	public final boolean touchDown(float touchX, float touchY) {

		// Tapping the avatar opens the profile dialog for the bot seat stored under playerId;
		// returning false leaves the touch unconsumed.
		if (this.sprite.getBoundingRectangle().contains(touchX,
				touchY)) {
			pendingAction = new ProfileDialog(game, (ProfileData) game.botSeats.get(playerId),
					null).show(game.stage);

		}
		return false;
	}

	@Override
	public final void render() {
		if (pendingAction != null) {
			pendingAction.hide();
		}
	}

	@Override
	public final void reset() {
		// Stopping the timer keeps draw from firing onTurnDone for a turn that was reset.
		this.timerRunning = false;
		super.reset();
	}

}
