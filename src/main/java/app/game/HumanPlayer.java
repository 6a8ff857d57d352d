/*
 * The local player's seat, a ButtonBinder subclass driven through overrides: dealCards and addCard
 * bring cards in, update() and fanOutHand() lay the hand out, touchDown() handles taps,
 * onCardMoved() arms the turn and draw() paints it. onCardMoved sets trickInProgress and starts
 * the hand view clock, an accepted tap clears trickInProgress and stops that clock, and reset()
 * also stops it. The trick rules are applied twice, as dimming when the turn starts and as
 * rejection when a card is tapped, both using the leadCard and heartsBroken captured at the start
 * of the turn.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * Hand view for the local player. It fans the cards, checks taps against the trick rules, dims
 * cards that cannot be played, and starts and stops the clock in turnClock.handView.
 */
public final class HumanPlayer extends ButtonBinder {

    /**
     * False while cards are arriving; update() sets it true, after which draw() shows faces even
     * in the Deal phase.
     */
    private boolean cardsCollapsed;
    /**
     * True from the turn start in onCardMoved until a tap is accepted; touchDown ignores PLAY taps
     * unless it is true.
     */
    private boolean trickInProgress;
    /**
     * The card passed to onCardMoved for this turn; null when this player leads.
     */
    private Card leadCard;
    /**
     * Copy of the flag given to onCardMoved; touchDown checks heart leads against it.
     */
    private boolean heartsBroken;
    /**
     * Rejected PLAY taps since the last accepted one; above zero, a rule banner may be up.
     */
    private int invalidPlayCount;
    /**
     * Stretched over each card that is not faceUp while it is this player's turn.
     */
    private Sprite dimOverlay;
    private GameContext context2;
    /**
     * Score plate drawn centred at the bottom, with the score text over it.
     */
    private Sprite pointsBack;
    private Sprite greenBorder;
    /**
     * Starts fully transparent; dealCards flashes it when countPoints of the dealt cards is above
     * zero.
     */
    private Sprite redBorder;
    private BitmapFont pointsFont;
    /**
     * May be null; every use is guarded, and without it no clock is started or stopped.
     */
    private PlayScreen3 turnClock;

    public HumanPlayer(Side side, GameTable table, GameContext context, PlayScreen3 turnClock) {
        // The base seat gets the shared tween manager, the one every tween here starts on.
        super(side, table, context.animationManager.tweenManager, context);
        this.context2 = context;
        this.turnClock = turnClock;

        // Linear filtering because the overlay is stretched with setBounds on every draw.
        Texture tex = new Texture(Gdx.files.internal("data/trans.png"));

        tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        dimOverlay = new Sprite(tex);
        dimOverlay.setSize(77, 103);
        // The origin is bottom-centre, the same pivot the fanned cards rotate around.
        dimOverlay.setOrigin(dimOverlay.getWidth() / 2, 0);

        pointsBack = context.getSprite2("points_back");
        // Centred on the bottom edge: with the 800-wide screen and a plate 120 wide, for example,
        // x = 400 - 60 = 340.
        pointsBack.setPosition(GameConstants.screenWidth / 2 - pointsBack.getWidth() / 2, 0);

        greenBorder = context.getSprite2("green_border");
        greenBorder.setPosition(GameConstants.screenWidth / 2 - greenBorder.getWidth() / 2, 0);

        redBorder = context.getSprite2("red_border");
        redBorder.setPosition(GameConstants.screenWidth / 2 - redBorder.getWidth() / 2, 0);
        // Alpha 0 keeps it invisible even though draw() paints it every frame; only the dealCards
        // tween makes it show.
        redBorder.setAlpha(0);

        // A repeat count of -1 loops forever. The border is only drawn while animating is true, so
        // it pulses only on the player's turn.
        Tween.to(greenBorder, SpriteTweenAccessor.OPACITY, 1).target(0).repeatYoyo(-1, 0).start(context.animationManager.tweenManager);

        // font20 is shared through the context, so this colour change also reaches every other
        // user of that font.
        pointsFont = context.font20;
        pointsFont.setColor(Color.WHITE);
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
        // Missing preferences default to true, so vibration is on unless it has been turned off.
        if (context2.preferences.getBoolean(GameConstants.vibrateKey, true)) {
            // A 500 ms pulse, the same length used when the turn starts.
            Gdx.input.vibrate(500);
        }
    }

    /**
     * Snaps every face sprite to its fanned x at y 15. It starts from a fixed base of
     * screenWidth/2 - 50 and subtracts 55 per step of offset. With 5 cards, pos runs 2,1,0,-1,-2,
     * so card 0 lands 110 left of the base and card 4 lands 110 right of it.
     */
    void fanOutHand() {
        int idx = 0;
        for (Card card : hand) {
            Sprite sprite = card.faceSprite;
            // The base x is reset on every call, so repeated calls give the same layout instead of
            // drifting.
            sprite.setPosition(GameConstants.screenWidth / 2 - 50, 15);

            // offset of this card from the centre of the fanned hand
            int pos = idx == hand.size / 2 ? 0 : idx < hand.size / 2 ? hand.size / 2 + 1 - idx - 1 : -(idx - hand.size / 2);
            // In every branch pos works out to hand.size/2 - idx, so it drops by one per card.
            float diff = 55 * pos;
            // With an even count there is no middle card: 4 cards give pos 2,1,0,-1. Half a card
            // width is added back to x so the fan stays centred.
            if (hand.size % 2 == 0) {
                // Example with 4 cards and a face 100 wide: diff becomes 110-50=60, 5, -50, -105,
                // so x is 290, 345, 400, 455.
                diff -= card.faceSprite.getWidth() / 2;
            }

            sprite.setPosition(sprite.getX() - diff, 15);

            ++idx;
        }
    }

    @Override
    public void addCards(Array<Card> trick) {
        super.addCards(trick);

        // createParallel already opens a parallel group and beginParallel nests a second one
        // inside it; end() closes only the inner group.
        Timeline t = Timeline.createParallel();
        t.beginParallel();
        int animCardCount = 0;
        // This aliases selectedCards, so the sort reorders the real selection and is not a copy.
        Array<Card> selCards = selectedCards;
        // Card's natural ordering decides which three selected cards receive incoming cards.
        selCards.sort();
        for (Card mainCard : selCards) {
            // At most three cards are animated, one per selected card.
            if (animCardCount == 3) {
                break;
            }
            // Consumes the trick from the front. The trick must hold at least as many cards as are
            // animated here, or removeIndex throws.
            Card card = trick.removeIndex(0);
            Sprite sprite = card.faceSprite;
            // The face sprite starts at the back sprite's pose so the flip to the face does not
            // jump.
            sprite.setPosition(card.backSprite.getX(), card.backSprite.getY());
            sprite.setRotation(card.backSprite.getRotation());

            Sprite mainSprite = mainCard.faceSprite;

            // Each incoming card flies to its paired selected card's spot, 15 below it (the same
            // distance a deselect moves a card back), taking that card's rotation and scale, all
            // in 0.5 s.
            Tween t1 = Tween.to(sprite, SpriteTweenAccessor.XY, 0.5f).target(mainSprite.getX(), mainSprite.getY() - 15);
            Tween t2 = Tween.to(sprite, SpriteTweenAccessor.ROTATION, 0.5f).target(mainSprite.getRotation());
            Tween t3 = Tween.to(sprite, SpriteTweenAccessor.SCALE_XY, 0.5f).target(mainSprite.getScaleX(), mainSprite.getScaleY());
            // All three tweens sit in the same parallel group, so move, turn and scale run
            // together.
            t.push(t1).push(t2).push(t3);

            ++animCardCount;

        }
        t.end();
        // Runs once, after all parallel tweens have finished.
        t.setCallback(new TrickCollectCallback(this));
        t.start(context2.animationManager.tweenManager);
    }

    @Override
    public void addCard(Card card, boolean instant) {
        super.addCard(card, instant);
        // Makes draw() show back sprites again while the phase is Deal.
        cardsCollapsed = false;
        // Both sprites shrink to 80%, so hand cards are drawn smaller than their texture size.
        card.backSprite.setScale(0.8f);
        card.faceSprite.setScale(0.8f);
        // Without instant, only the scale changes here.
        if (instant) {
            // Rotation is cleared only on the back, the sprite that moves in this mode.
            card.backSprite.setRotation(0);
            // Instant mode puts the face sprite straight at centre bottom and slides only the back
            // sprite there.
            card.faceSprite.setPosition(GameConstants.screenWidth / 2 - card.backSprite.getWidth() / 2, 15);
            // With the 800-wide screen the target x is 400 minus half the back width;
            // cardDealDuration (0.3) sets the slide time.
            Tween.to(card.backSprite, SpriteTweenAccessor.XY, GameConstants.cardDealDuration).target(GameConstants.screenWidth / 2 - card.backSprite.getWidth() / 2, 15).start(context2.animationManager.tweenManager);
        }
    }

    @Override
    public void update() {
        // Once set, draw() shows face sprites even during Deal.
        cardsCollapsed = true;
        int idx = 0;
        for (Card card : hand) {
            // Face sprites are tweened even during Deal; cardsCollapsed is already true, so draw()
            // shows them.
            Sprite sprite = card.faceSprite;
            // Same offsets as fanOutHand, but the target is relative to each sprite's current x,
            // and there is no half-width shift for even counts.
            int pos = idx == hand.size / 2 ? 0 : idx < hand.size / 2 ? hand.size / 2 + 1 - idx - 1 : -(idx - hand.size / 2);
            // Targets are relative, so each call moves every card by its offset again; with 5
            // cards, card 0 moves 110 left on every call.
            int diff = 55 * pos;
            Tween t = Tween.to(sprite, SpriteTweenAccessor.XY, 0.2f).target(sprite.getX() - diff, 15);
            t.start(context2.animationManager.tweenManager);
            ++idx;
        }
        if (context2.preferences.getBoolean(GameConstants.soundKey, true)) {
            // SoundManager is created lazily wherever a sound is first needed.
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            // One card sound for the whole layout, not one per card.
            SoundManager.instance.playCardSound();
        }
    }

    @Override
    public boolean touchDown(float x, float y) {

        // Only the PASS_CARD branch can return true; PLAY taps always end in false, even when
        // accepted.
        switch (phase) {
            case PASS_CARD:
                // Taps are swallowed once passing is finished, so the selection can no longer
                // change.
                if (finished) {
                    return true;
                }
                Card downCard = cardAt(x, y);
                // A miss falls through to break and returns false, leaving the tap to other
                // handlers.
                if (downCard != null) {
                    if (context2.preferences.getBoolean(GameConstants.soundKey, true)) {
                        if (SoundManager.instance == null) {
                            SoundManager.instance = new SoundManager();
                        }
                        SoundManager.instance.playButtonClick();
                    }
                    if (downCard.selected) {
                        downCard.selected = false;
                        Sprite sprite = downCard.faceSprite;
                        // Deselecting moves both sprites 15 units back along the card's rotated up
                        // direction (rotation + 90).
                        sprite.setX(sprite.getX() - MathUtils.cosDeg(sprite.getRotation() + 90) * 15);
                        // At rotation 0 the up direction is 90 degrees: cos gives 0 and sin gives
                        // 1, so the card moves straight down by 15.
                        sprite.setY(sprite.getY() - MathUtils.sinDeg(sprite.getRotation() + 90) * 15);

                        sprite = downCard.backSprite;
                        sprite.setX(sprite.getX() - MathUtils.cosDeg(sprite.getRotation() + 90) * 15);
                        sprite.setY(sprite.getY() - MathUtils.sinDeg(sprite.getRotation() + 90) * 15);
                        selectedCards.removeValue(downCard, true);
                    } else if (selectedCards.size < 3) {
                        downCard.selected = true;
                        nudgeCard(downCard);
                    }
                    return true;
                }
                break;

            case PLAY:
                // Taps count only on the player's turn and before a card has been accepted for
                // this trick.
                if (animating && trickInProgress) {

                    // lastCard is overwritten on every counted tap: with the refused card when a
                    // rule fails, with null on a miss.
                    lastCard = cardAt(x, y);
                    if (lastCard != null) {
                        boolean validPlay = true;
                        // A full 13-card hand means this is the first trick.
                        if (getHand().size == 13) {
                            // On the first trick, hearts and "s11" are rejected even if they are
                            // the only cards left.
                            if (lastCard.suit == Card.Suit.HEART
                                    || lastCard.code.compareToIgnoreCase("s11") == 0) {
                                // A refused tap only shows the banner and raises invalidPlayCount;
                                // the turn stays open.
                                context2.messageBanner.show("No Points On First Trick",
                                        "You cannot play the Queen of Spades or a heart on the first trick", null);
                                validPlay = false;
                            } else {

                                // Following suit is checked before the c1 rule, so when the led
                                // suit can be followed that banner wins.
                                if (leadCard != null && lastCard.suit != leadCard.suit && findCardsBySuit(leadCard.suit).size > 0) {

                                    String icon = "";
                                    String message = "You must play the suite that was led if you can. You must play a ";
                                    String title = "PLAY A ";
                                    // Builds, for example, the title "PLAY A CLUB" with the icon
                                    // "club"; only the message's suit word differs in case.
                                    switch (leadCard.suit) {
                                        case CLUB:
                                            icon = "club";
                                            title += "CLUB";
                                            message += "club";
                                            break;
                                        case DIAMOND:
                                            icon = "diamond";
                                            title += "DIAMOND";
                                            message += "Diamond";
                                            break;
                                        case SPADE:
                                            icon = "spade";
                                            title += "SPADE";
                                            message += "Spade";
                                            break;
                                        case HEART:
                                            icon = "heart_small";
                                            title += "HEART";
                                            message += "Heart";
                                            break;
                                    }

                                    context2.messageBanner.show(title, message, icon);
                                    validPlay = false;
                                } else if (hasCardC1() && lastCard.code.compareToIgnoreCase("c1") != 0) {
                                    context2.messageBanner.show("2 OF CLUBS", "The 2 Of clubs starts the game. You Must play the 2 of club", "club");
                                    validPlay = false;
                                }

                            }
                        } else {
                            // Later tricks with a lead check only following suit; point cards are
                            // allowed.
                            if (leadCard != null) {
                                if (lastCard.suit != leadCard.suit && findCardsBySuit(leadCard.suit).size > 0) {

                                    String icon = "";
                                    String message = "You must play the suite that was led if you can. You must play a ";
                                    String title = "PLAY A ";
                                    // Same banner text as the first-trick branch.
                                    switch (leadCard.suit) {
                                        case CLUB:
                                            icon = "club";
                                            title += "CLUB";
                                            message += "club";
                                            break;
                                        case DIAMOND:
                                            icon = "diamond";
                                            title += "DIAMOND";
                                            message += "Diamond";
                                            break;
                                        case SPADE:
                                            icon = "spade";
                                            title += "SPADE";
                                            message += "Spade";
                                            break;
                                        case HEART:
                                            icon = "heart_small";
                                            title += "HEART";
                                            message += "Heart";
                                            break;
                                    }

                                    context2.messageBanner.show(title, message, icon);
                                    validPlay = false;
                                }
                            } else {
                                // When leading with c1 in hand, c1 is the only card allowed.
                                if (hasCardC1()) {

                                    if (lastCard.code.compareToIgnoreCase("c1") != 0) {
                                        context2.messageBanner.show("2 OF CLUBS", "The 2 Of clubs starts the game. You Must play the 2 of club", "club");
                                        validPlay = false;
                                    }

                                } else {
                                    // A heart may lead only after hearts are broken, or when the
                                    // hand holds nothing but hearts.
                                    if (lastCard.suit == Card.Suit.HEART && !heartsBroken
                                            && findCardsBySuit(Card.Suit.HEART).size != hand.size) {

                                        // Example with hearts unbroken: a hand of 3 hearts and 1
                                        // club refuses a heart, while a hand of 4 hearts accepts
                                        // one.
                                        context2.messageBanner.show("HEARTS NOT BROKEN", "You cannot play a heart suit unless hearts have been broken.", "heart_not_broken");
                                        validPlay = false;

                                    }
                                }
                            }
                        }

                        // These rules mirror the faceUp dimming in onCardMoved. Change both
                        // together.
                        if (validPlay) {
                            // Cleared first, so later taps are ignored until the next onCardMoved.
                            trickInProgress = false;
                            if (turnClock != null) {
                                // Stopping the clock is clockPlayed true and timerRunning false,
                                // the reverse of what onCardMoved sets.
                                AvatarWidget handView = turnClock.handView;
                                handView.clockPlayed = true;
                                handView.timerRunning = false;
                            }
                            // layoutCards comes from ButtonBinder; fanOutHand then snaps the faces
                            // into the fan.
                            layoutCards();
                            fanOutHand();
                            // A banner left by rejected taps before this card is hidden.
                            if (invalidPlayCount > 0) {
                                context2.messageBanner.hide();
                            }
                            invalidPlayCount = 0;
                            // Breaks out before the counter below, so an accepted play leaves it
                            // at 0.
                            break;
                        }
                    }
                    // Taps that hit no card count as rejected too.
                    ++invalidPlayCount;
                }
                break;
        }
        return false;
    }

    /**
     * Null when no face sprite contains the point.
     */
    private Card cardAt(float x, float y) {
        // Searches from the last card because draw() paints in index order. Where cards overlap,
        // the one on top wins.
        for (int i = hand.size - 1; i >= 0; --i) {
            Card card = hand.get(i);
            Sprite sprite = card.faceSprite;
            // Bounding rectangles are axis-aligned, so the empty corners around a rotated card
            // still count as hits.
            if (sprite.getBoundingRectangle().contains(x, y)) {
                return card;
            }
        }
        return null;
    }

    @Override
    public void dealCards(Array<Card> cards, Command onEnd) {

        // countPoints looks at the incoming cards before the base class deals them; the flash
        // takes 2 s, four runs of 0.5 s.
        if (countPoints(cards) > 0) {
            // Four yoyo runs, going forward and back twice, leave the red border where it started.
            Tween.to(redBorder, SpriteTweenAccessor.OPACITY, 0.5f).target(1).repeatYoyo(3, 0).start(context2.animationManager.tweenManager);
        }
        super.dealCards(cards, onEnd);
    }

    @Override
    public void onCardMoved(Array<Card> receiving, Card card, boolean heartsBroken) {
        // Already this player's turn; nothing is re-armed.
        if (animating) {
            return;
        }
        // The table is reset before the early return, so the one-card case resets it too.
        table.resetTable();
        // With one card left there is no choice. It is taken as lastCard without starting the
        // clock.
        if (hand.size == 1) {
            // trickInProgress is left as it was, and no banner, sound or dimming follows.
            lastCard = hand.get(0);
            layoutCards();
            fanOutHand();
            return;
        }


        trickInProgress = true;
        if (turnClock != null) {
            AvatarWidget handView = turnClock.handView;
            // Wall-clock start, in milliseconds, for the hand view's timer.
            handView.startTime = System.currentTimeMillis();
            handView.clockPlayed = false;
            handView.timerRunning = true;
        }
        // Called after the clock fields are set and before leadCard and heartsBroken are
        // refreshed.
        super.onCardMoved(receiving, card, heartsBroken);

        // card is null when this player leads, and the faceUp logic below branches on that.
        leadCard = card;
        this.heartsBroken = heartsBroken;


        // Shown at every turn start while c1 is held, whether this player leads or follows.
        if (findCard("c1") != null) {
            context2.messageBanner.show("2 OF CLUBS", "The 2 Of clubs starts the game. You Must play the 2 of club", "club");
        }
        if (context2.preferences.getBoolean(GameConstants.vibrateKey, true)) {
            Gdx.input.vibrate(500);
        }
        if (context2.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager sm = SoundManager.instance;
            if (sm.alertSound == null) {
                // The bell is fetched from CardAssets once and then cached on the shared
                // SoundManager.
                sm.alertSound = CardAssets.assets.get("data/sound/bell.mp3", Sound.class);
            }
            sm.alertSound.play();
        }

        // While "c1" is in hand, it is the only card not dimmed.
        if (findCard("c1") != null) {
            for (int i = 0; i < hand.size; i++) {
                Card c = hand.get(i);
                if (c.code.compareToIgnoreCase("c1") == 0) {
                    c.faceUp = true;
                } else {
                    c.faceUp = false;
                }
            }
        } else {
            if (getHand().size == 13) { // First trick: hearts and the queen of spades may not be played
                // card is the led card; with null, this player leads the first trick and only the
                // hearts pass below applies.
                if (card != null) {
                    Array<Card> matchingCards = findCardsBySuit(card.suit);
                    // If the led suit cannot be followed, faceUp values stay as they were before
                    // the hearts pass.
                    if (matchingCards.size > 0) {
                        for (int i = 0; i < hand.size; i++) {
							Card c = hand.get(i);

                            if (c.suit != card.suit) {
                                c.faceUp = false;
                            } else {
                                c.faceUp = true;
                            }

                        }
                    }
                }
                // This runs after the suit pass so that hearts and "s11" stay dimmed even when
                // they match the led suit.
                for (int i = 0; i < hand.size; i++) {
                    Card mainCard = hand.get(i);
                    if (mainCard.suit == Card.Suit.HEART || mainCard.code.compareToIgnoreCase("s11") == 0) {
                        mainCard.faceUp = false;
                    }
                }
            } else {
                if (card != null) {

                    // Example: a diamond was led and the hand holds two diamonds, so those two
                    // stay bright and the rest are dimmed.
                    Array<Card> matchingCards = findCardsBySuit(card.suit);
                    if (matchingCards.size > 0) {
                        for (int i = 0; i < hand.size; i++) {
                            Card mainCard = hand.get(i);

                            if (mainCard.suit != card.suit) {
                                mainCard.faceUp = false;
                            } else {
                                mainCard.faceUp = true;
                            }
                        }
                    } else {
                        // If the player cannot follow suit, any card may be played.
                        for (int i = 0; i < hand.size; i++) {
                            hand.get(i).faceUp = true;
                        }
                    }
                } else {
                    if (heartsBroken || (findCardsBySuit(Card.Suit.HEART).size == hand.size)) {
                        for (int i = 0; i < hand.size; i++) {
                            hand.get(i).faceUp = true;
                        }
                    } else {
                        // Hearts unbroken, so dim hearts
                        for (int i = 0; i < hand.size; i++) {
                            Card mainCard = hand.get(i);
                            if (mainCard.suit == Card.Suit.HEART) {
                                mainCard.faceUp = false;
                            } else {
                                mainCard.faceUp = true;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        for (int i = 0; i < hand.size; i++) {
            Card card = hand.get(i);
            // Back sprites are shown while dealing, until update() collapses the hand.
            Sprite sprite = phase == Phase.Deal && !cardsCollapsed ? card.backSprite : card.faceSprite;

            sprite.draw(batch);
            // Dimming shows only on the player's turn. At other times every card is drawn plainly.
            if (!card.faceUp && animating) {
                // The overlay is inset 7.5 from the left and sized 62x82 to cover the card face.
                dimOverlay.setBounds(sprite.getX() + 7.5f, sprite.getY(), 62, 82);
                dimOverlay.draw(batch);
            }
        }
        if (pointsBack != null) {
            pointsBack.draw(batch);
            // Painted every frame; its alpha tween decides whether it is visible.
            redBorder.draw(batch);
            // Score text is centred (align 1) across the plate width, its cap height centred on
            // the plate's middle and nudged 2 down.
            pointsFont.draw(batch, "" + score, pointsBack.getX(), pointsBack.getY() + pointsBack.getHeight() / 2 + pointsFont.getCapHeight() / 2 - 2, pointsBack.getWidth(), 1, true);
        }

        // animating marks this player's turn here: it also gates the dim overlay above.
        if (animating) {
            // Centred across the whole 800 width at y 150.
            context2.font20.draw(batch, "Your Turn", 0, 150, GameConstants.screenWidth, 1, true);
            greenBorder.draw(batch);
        }
        // Runs last, so whatever the base class draws lands over the hand.
        super.draw(batch);
    }

    @Override
    public void render() {
    }

    /** Releases the overlay's own texture; the table screen calls it when it goes. */
    void dispose() {
        // The other sprites come from context.getSprite2 and are not disposed here.
        dimOverlay.getTexture().dispose();
    }

    @Override
    public void reset() {
        // The clock is stopped before the base reset runs.
        if (turnClock != null) {
            AvatarWidget handView = turnClock.handView;
            handView.clockPlayed = true;
            handView.timerRunning = false;
        }
        super.reset();
    }
}
