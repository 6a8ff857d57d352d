/*
 * Models one seat at the hearts table: its hand, selected cards, collected cards and score, plus
 * the tweens that move those cards on screen. Cards enter through addCard or addCards, and
 * arrangeHand stacks them at the seat's edge. nudgeCard and clearSelection pick cards out.
 * setLastCard followed by layoutCards plays one card to the centre and reports it to the
 * GameTable. Tweens run on the TweenManager given to the constructor, except the pass-phase
 * callback in setPhase. Subclasses supply drawing, input, onEnter and onExit.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.pelrezo.hearts.model.ProfileData;

import java.util.Vector;

public abstract class ButtonBinder {

	public boolean               visible;
	public long                  balance = 0;

	public int                   seatIndex = -1;

	public ProfileData           profile;
	public String                playerId;
	public String                playerName = "Guest";

	/**
	 * When useCachedSprite is set, getSprite returns cachedSprite, filled from SpriteCache;
	 * otherwise it returns sprite, which loadTexture builds from an avatar file.
	 */
	protected Sprite             cachedSprite;
	protected boolean            useCachedSprite;
	protected Sprite             backSprite, sprite;
	protected Phase              phase        = Phase.Deal;
	protected Card               lastCard;
	protected Array<Card>        hand;
	Array<Card>                  playedCards;
	public Array<Card>           selectedCards;
	protected int                score;
	protected Side               side;
	protected boolean            finished, animating;
	protected GameTable          table;
	protected String             textureKey;
	protected OnlineTableScreen  listener;
	/**
	 * Six coloured chip sprites; throwChip picks one at random for each throw.
	 */
	private Vector<Sprite>       chipSprites = new Vector<>();
	private TweenManager         tweens;
	Sprite                       throwSprite;
	GameContext                  context;
	String imagePath;
	
	public ButtonBinder(final Side side, final GameTable table, final TweenManager tweens, GameContext session) {
		this.side = side;
		this.table = table;
		this.tweens = tweens;
		this.context = session;

		hand = new Array<>();
		playedCards = new Array<>();
		selectedCards = new Array<>(3);

		chipSprites.add(session.getSprite2("black"));
		chipSprites.add(session.getSprite2("blue"));
		chipSprites.add(session.getSprite2("green"));
		chipSprites.add(session.getSprite2("orange"));
		chipSprites.add(session.getSprite2("red"));
		chipSprites.add(session.getSprite2("yellow"));
		
		backSprite = session.getSprite2("gola__black_patti");
	}
	
	public abstract void render();

	public abstract void update();

	public final void loadTexture(final String name) {
		imagePath = name;
		Texture texture;
		texture = new Texture(Gdx.files.internal(name));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// sprite owns its texture: the previous one is disposed before the new sprite replaces it.
		if (sprite != null) {
			sprite.getTexture().dispose();
		}
		sprite = new Sprite(texture);
	}

	public void setEnabled(final boolean enabled) {

	}

	public final void setTextureKey(final String key, boolean isWifi) {
		textureKey = key;
		useCachedSprite = isWifi;
	}

	public final Sprite getSprite() {
		if(useCachedSprite){
			// The cache lookup and circle crop run only while cachedSprite is null, so a missing
			// entry for textureKey is looked up again on the next call.
			if(cachedSprite == null){
				if(SpriteCache.instance == null){
					SpriteCache.instance = new SpriteCache();
				}
				cachedSprite = SpriteCache.instance.getSprite(textureKey);
				if (cachedSprite != null) {
					cachedSprite = CardAssets.circleCrop(cachedSprite);
				}
			}
			return cachedSprite;
		}
		return sprite;
	}

	public abstract boolean touchDown(float x, float y);

	public final boolean isAnimating() {
		return animating;
	}

	public final void selectByName(final String name) {
		// Matching ignores case and the existing selection is kept, so calling twice with one code
		// adds the card twice.
		for (final Card card : hand) {
			if (card.code.compareToIgnoreCase(name) == 0) {
				selectedCards.add(card);
			}
		}
	}

	public void onNamed(final String code) {

	}

	public final void nudgeCard(final Card card) {
		Sprite faceSprite = card.faceSprite;
		// Each sprite moves 15 units along its rotation plus 90 degrees. At rotation 0 that adds
		// 15 to y; at rotation 90 it subtracts 15 from x.
		faceSprite.setX(faceSprite.getX() + MathUtils.cosDeg(faceSprite.getRotation() + 90) * 15.0F);
		faceSprite.setY(faceSprite.getY() + MathUtils.sinDeg(faceSprite.getRotation() + 90) * 15.0F);
		Sprite backFace = card.backSprite;
		backFace.setX(backFace.getX() + MathUtils.cosDeg(backFace.getRotation() + 90) * 15.0F);
		backFace.setY(backFace.getY() + MathUtils.sinDeg(backFace.getRotation() + 90) * 15.0F);

		selectedCards.add(card);
	}

	public final void clearSelection() {
		for (final Card card : selectedCards) {
			// Selected cards leave the hand, compared with equals because the identity flag is
			// false, and the selection is then emptied.
			hand.removeValue(card, false);
		}
		selectedCards.clear();
	}

	public void onCardMoved(final Array<Card> hand, final Card card, final boolean localSeat) {
		animating = true;
	}
	
	public final void layoutCards() {
		final boolean isWifi = (context.connectionType == GameContext.ConnectionType.WIFI);
		// On WIFI only the bottom seat, or a bot seat when this device is the server, sends the
		// played card's code. Both lastCard and, for non-bottom seats, profile must already be
		// set.
		if(isWifi && (side == Side.BOTTOM || (profile.isBot && context.isServer))){
			context.sendMessage(profile.add, lastCard.code);
		}
		// A card not found in the hand snaps to the centre without tweens, and the table is told
		// at once. A card still in the hand is animated there, and AnimationCallback then runs.
		if(findCard(lastCard.code) == null){
			Sprite sprite = lastCard.faceSprite;
			float x = 0, y = 0;
			switch (side) {
				case TOP:
					// Centre slot per side: for a 100x140 card, TOP and BOTTOM both use x =
					// screenWidth/2 - 50, with TOP at y 240 and BOTTOM at y 120.
					x = GameConstants.screenWidth / 2 - sprite.getWidth() / 2;
					y = 100 + sprite.getHeight();
					break;
				case RIGHT:
					x = GameConstants.screenWidth / 2 - 5;
					y = 120 + sprite.getHeight() / 2;
					break;
				case BOTTOM:
					x = GameConstants.screenWidth / 2 - sprite.getWidth() / 2;
					y = 120;
					break;
				case LEFT:
					x = GameConstants.screenWidth / 2 - 75;
					y = 120 + sprite.getHeight() / 2;
					break;
			}
			sprite.setPosition(x, y);
			sprite.setRotation(0);
			sprite.setScale(0.7f,0.7f);
			animating = false;
			if(table!=null)
			table.onCardPlayed(this);
		}else{
			hand.removeValue(lastCard, false);
			table.addCardToRound(lastCard);
			Sprite sprite = lastCard.faceSprite;
			// Other seats show only back sprites, so the face sprite first takes the back sprite's
			// position and rotation and turns over where the hidden card lay.
			if(side != Side.BOTTOM){
				sprite.setPosition(lastCard.backSprite.getX(), lastCard.backSprite.getY());
				sprite.setRotation(lastCard.backSprite.getRotation());
			}
			float x = 0, y = 0;
			switch (side) {
				case TOP:
					x = GameConstants.screenWidth / 2 - sprite.getWidth() / 2;
					y = 100 + sprite.getHeight();
					Tween.to(sprite, SpriteTweenAccessor.XY, 0.5f).target(x, y).start(tweens);
					break;
				case RIGHT:
					x = GameConstants.screenWidth / 2 - 5;
					y = 120 + sprite.getHeight() / 2;
					Tween.to(sprite, SpriteTweenAccessor.XY, 0.5f).target(x, y).start(tweens);
					break;
				case BOTTOM:
					x = GameConstants.screenWidth / 2 - sprite.getWidth() / 2;
					y = 120;
					Tween.to(sprite, SpriteTweenAccessor.XY, 0.5f).target(x, y).start(tweens);
					break;
				case LEFT:
					x = GameConstants.screenWidth / 2 - 75;
					y = 120 + sprite.getHeight() / 2;
					Tween.to(sprite, SpriteTweenAccessor.XY, 0.5f).target(x, y).start(tweens);
					break;
			}

			Tween.to(sprite, SpriteTweenAccessor.ROTATION, 0.5f).target(0.0f).start(tweens);
			// All three tweens last 0.5 s, and the callback is on the scale tween only, so it
			// fires once, when the card has reached its slot.
			Tween.to(sprite, SpriteTweenAccessor.SCALE_XY, 0.5f).target(0.7f, 0.7f).setCallback(new AnimationCallback(this)).start(tweens);
		}
		
	}

	public void addCard(final Card card, boolean refresh) {
		hand.add(card);
	}

	public void addCards(final Array<Card> hand) {
		this.hand.addAll(hand);
	}

	public final void sortHand() {
		hand.sort();
	}

	public void draw(final SpriteBatch batch) {
		if (throwSprite != null) {
			throwSprite.draw(batch);
		}
	}

	public abstract void onExit();

	public final boolean hasCardC1() {
		return (findCard("c1") != null);
	}

	public final Card findCard(final String code) {
		for (final Card card : hand) {
			if (card.code.equalsIgnoreCase(code)) return card;
		}
		return null;
	}

	public final Array<Card> findCardsBySuit(final Card.Suit suit) {
		final Array<Card> result = new Array<Card>();
		for (final Card card : hand) {
			if (card.suit == suit) {
				result.add(card);
			}
		}
		return result;
	}

	public final Side getSide() {
		return side;
	}

	public abstract void onEnter();

	public final Card getLastCard() {
		return lastCard;
	}

	public final void setLastCard(final Card lastCard) {
		this.lastCard = lastCard;
	}

	public final boolean hasCards() {
		return hand.size > 0;
	}

	public final void addPlayedCard(final Card card) {
		playedCards.add(card);
		// Recomputes from all collected cards instead of adding, so afterwards score equals
		// countPoints(playedCards).
		score = countPoints(playedCards);
	}

	public void dealCards(final Array<Card> cards, final Command action) {
		// The trick's cards join playedCards and fly together off-screen past this seat's edge,
		// for example to x -100 at half the screen height for LEFT.
		playedCards.addAll(cards);
		float x = 0, y = 0;
		switch (side) {
			case TOP:
				x = GameConstants.screenWidth / 2 - 50;
				y = GameConstants.screenHeight + 100;
				break;
			case RIGHT:
				x = GameConstants.screenWidth + 100;
				y = GameConstants.screenHeight / 2;
				break;
			case BOTTOM:
				x = GameConstants.screenWidth / 2 - 50;
				y = -100;
				break;
			case LEFT:
				x = -100;
				y = GameConstants.screenHeight / 2;
				break;
		}
		final Timeline route = Timeline.createParallel();
		route.beginParallel();
		for (final Card card : cards) {
			final Tween pos = Tween.to(card.faceSprite, SpriteTweenAccessor.XY, 0.7f).target(x, y);
			route.push(pos);
		}
		route.end();
		// callback fires on every tween event
		route.delay(1.0f).setCallbackTriggers(255)
		     .setCallback(new TweenActionCallback(this, action));
		// The one-second delay holds the finished trick in place before it leaves; action is
		// passed to TweenActionCallback.
		route.start(tweens);
		// Adding countPoints(cards) keeps score equal to the points in playedCards, provided it
		// matched before the call.
		score += countPoints(cards);
	}

	public final void setPhase(final Phase phase) {
		this.phase = phase;
		// Only PASS_CARD triggers anything beyond storing the phase. On WIFI, a bot seat on the
		// server runs onExit at once, and every other seat queues QueueTweenCallback after one
		// second on the context's tween manager. Off WIFI, onExit runs when the login mode is not
		// OFFLINE.
		if(context.connectionType == GameContext.ConnectionType.WIFI){
			if(phase == Phase.PASS_CARD){
				if(context.isServer && profile.isBot){
					onExit();
					return;
				}
				Timeline.createParallel().delay(1.0f).setCallback(new QueueTweenCallback(this, phase)).start(context.animationManager.tweenManager);
			}
		}else{
			if((phase == Phase.PASS_CARD)&&(context.loginMode != GameContext.LoginMode.OFFLINE)){
				onExit();
			}
				
		}
	}

	public final Phase getPhase() {
		return phase;
	}

	public final Array<Card> getHand() {
		return hand;
	}

	public final Card getSpecialCard() {
		return findCard("s11");
	}
	
	protected final void arrangeHand(final Command action) {
		float r = 0, x = 0, y = 0;
		switch (side) {
			case TOP:
				r = 180;
				// Every card tweens to one point with one rotation, stacking the hand at the seat:
				// 180 for TOP, 90 for RIGHT, -90 for LEFT, 0 for BOTTOM. TOP reads hand.get(0), so
				// the hand must not be empty there.
				x = GameConstants.screenWidth / 2 - hand.get(0).backSprite.getWidth() / 2;
				y = GameConstants.screenHeight - 100;
				break;
			case RIGHT:
				r = 90;
				x = GameConstants.screenWidth - 140;
				y = GameConstants.screenHeight / 2;
				break;
			case BOTTOM:
				r = 0;
				x = GameConstants.screenWidth / 2 - 50;
				y = 15;
				break;
			case LEFT:
				r = -90;
				x = 65;
				y = GameConstants.screenHeight / 2;
				break;
		}
		final Timeline route = Timeline.createParallel().beginParallel();
		for (final Card card : hand) {
			Sprite sprite;
			// Only the bottom seat shows faces; the other seats move their back sprites.
			if (side == Side.BOTTOM) {
				sprite = card.faceSprite;
			} else {
				sprite = card.backSprite;
			}

			final Tween pos = Tween.to(sprite, SpriteTweenAccessor.XY, 0.5f).target(x, y);
			final Tween rot = Tween.to(sprite, SpriteTweenAccessor.ROTATION, 0.5f).target(r);
			route.push(pos).push(rot);
		}
		route.end().setCallback(new TweenCompleteCallback(this, action));
		route.start(tweens);
	}

	protected static int countPoints(final Array<Card> cards) {
		int score = 0;
		for (final Card card : cards) {
			// Each heart scores 1, the queen of spades 13 and every other card 0: three hearts
			// plus the queen of spades give 16.
			switch (card.suit) {
				case HEART:
					score++;
					break;
				case SPADE:
					if (card.rank == Card.Rank.QUEEN) {
						score += 13;
					}
					break;
			}
		}
		return score;
	}

	public final Integer getScore() {
		return score;
	}

	public void reset() {
		finished = false;
		score = 0;
		playedCards.clear();
		hand.clear();
	}

	public final Sprite throwChip(final Command action) {
		// MathUtils.random(int) is inclusive, so size - 1 = 5 can pick any of the six chips.
		throwSprite = chipSprites.get(MathUtils.random(chipSprites.size() - 1));
		float tx = GameConstants.screenWidth / 2 - throwSprite.getWidth() / 2;
		float ty = 0.0f;

		// The chip starts at this seat's screen edge and flies in 0.3 s to near the centre, with
		// ty 170 to 180 and tx shifted 5 units right for RIGHT and left for LEFT.
		switch (side) {
			case TOP:
				ty = 180.0f;
				throwSprite.setPosition(GameConstants.screenWidth / 2 - throwSprite.getWidth() / 2,
				                             GameConstants.screenHeight);
				break;
			case RIGHT:
				throwSprite.setPosition(GameConstants.screenWidth, GameConstants.screenHeight / 2 + throwSprite.getHeight() / 2);
				ty = 175.0f;
				tx += 5;
				break;
			case BOTTOM:
				throwSprite.setPosition(GameConstants.screenWidth / 2 - throwSprite.getWidth() / 2, 0);
				ty = 170.0f;
				break;
			case LEFT:
				throwSprite.setPosition(0, GameConstants.screenHeight / 2 + throwSprite.getHeight() / 2);
				tx -= 5;
				ty = 175.0f;
				break;
		}
		final Tween throwAnim = Tween.to(throwSprite, SpriteTweenAccessor.XY, 0.3f).target(tx, ty)
				.setCallback(new TweenCompleteCallback2(this, action));
		throwAnim.start(tweens);
		// A missing preference key counts as sound on.
		if (context.preferences.getBoolean(GameConstants.soundKey, true)) {
			if(SoundManager.instance == null){
				SoundManager.instance = new SoundManager();
			}
			SoundManager soundManager = SoundManager.instance;
			// the chip sound is loaded lazily on first use
			if (soundManager.chipThrowSound == null) {
				soundManager.chipThrowSound = CardAssets.assets.get("data/sound/Chips_Throwing_Sound_Effect.mp3", Sound.class);
			}
			soundManager.chipThrowSound.play();
		}
        return throwSprite;
	}

	public final void mergeCards(final Deck cards) {
		// For each dealt card whose code matches a hand card, ignoring case, the new card takes
		// the old face sprite's position, rotation and scale. The hand card then adopts the new
		// face and back sprites.
		for (final Card card : cards.dealtCards) {
			for (final Card h : hand) {
				if (card.code.compareToIgnoreCase(h.code) == 0) {
					card.placeAt(new Vector2(h.faceSprite.getX(), h.faceSprite.getY()), h.faceSprite.getRotation(),
					             h.faceSprite.getScaleX(), h.faceSprite.getScaleY());
					h.faceSprite = card.faceSprite;
					h.backSprite = card.backSprite;
				}
			}
		}
	}

	public enum Side {
		TOP,
		RIGHT,
		BOTTOM,
		LEFT
	}

	public enum Phase {
		Deal,
		PASS_CARD,
		PLAY,
		RESULT
	}
	
	public final void setProfile(ProfileData profile){
		this.profile = profile;
		// Loads the avatar from data/Avatars/ plus current_avtar. On WIFI, layoutCards and
		// setPhase read profile, so it must be set before they run.
		String pic = "data/Avatars/" + profile.current_avtar;
		loadTexture(pic);
		playerId = profile.id;
	}
	
	public final void setListener(OnlineTableScreen listener){
		this.listener = listener;
	}
	
	public final void finish(){
		finished = true;
	}
	public final Array<Card> getDeck(){
		return table.getRoundCards(); 
	}
	
}
