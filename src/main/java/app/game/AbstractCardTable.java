/*
 * Holds the shared state of a four-seat card table: a deck built from the profile's current deck,
 * seats keyed by side, cards lying on the table, and loose sprites. Subclasses drive play through
 * startRound and handleEvent, and use shuffleDeck to prepare and mix the deck. Between rounds,
 * passCards moves each seat's three selected cards to another seat in a direction chosen by
 * rotation, then switches every seat to the play phase.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Shared state for a four-seat table: the deck, the seats keyed by ButtonBinder.Side, and cards
 * lying on the table.
 */
public abstract class AbstractCardTable {
    protected boolean heartsBroken;
    /**
     * rotation % 4 picks the passing direction in passCards, and getRound reports rotation + 1.
     */
    protected int rotation;
    public long lastUpdate;
    protected Deck deck;
    protected GameContext game;
    /**
     * passCards looks up LEFT, TOP, RIGHT and BOTTOM directly, so all four sides must be seated
     * before cards are passed.
     */
    protected HashMap<ButtonBinder.Side, ButtonBinder> seats= new HashMap<ButtonBinder.Side, ButtonBinder>(4);
    protected Array<Card> cards= new Array<Card>(4);
    protected Vector<Sprite> sprites= new Vector<Sprite>(4);

    /**
     * The starting deck comes from the profile's currentDeck name, so game.profile must be set
     * before a table is built.
     */
    public AbstractCardTable(final GameContext mainGame) {
        game= mainGame;
        deck= new Deck(game.profile.currentDeck);
    }

    /**
     * Swaps in a new deck only when the name differs ignoring case; "Red" against "red" keeps the
     * current deck. After a swap, each seat is handed the new deck through mergeCards.
     */
    public final void setDeck(String deckName) {
        if (deck == null) {
            return;
        }
        if (deck.deckName.compareToIgnoreCase(deckName) != 0) {
            deck= new Deck(deckName);
            Iterator playerSeats= seats.values().iterator();
            while (true) {
                if (!playerSeats.hasNext()) {
                    break;
                }
                ButtonBinder seat= (ButtonBinder) playerSeats.next();
                seat.mergeCards(deck);
            }
        }
    }

    /**
     * Returns false and moves nothing unless every seat has exactly three selected cards. The
     * do-while copies each seat's selection and stops at the first seat whose count is not three.
     * Once the iterator is exhausted with all counts at three, the direction comes from rotation %
     * 4 and the method returns true.
     */
    public boolean passCards() {
        Iterator iterator= seats.values().iterator();
        Array cards;
        do {
            if (!iterator.hasNext()) {
                // Direction by rotation % 4: 0 passes bottom to left, left to top, top to right
                // and right to bottom; 1 runs the other way round; 2 passes across. 3 matches no
                // case, so no cards move but the seats still enter play. For rotation 5, 5 % 4 = 1
                // selects the second order.
                switch (rotation % 4) {
                    case 0: {
                        ButtonBinder seatOnLeft=
                                seats.get(ButtonBinder.Side.LEFT);
                        Array<Card> temp0= seats.get(ButtonBinder.Side.BOTTOM).selectedCards;
                        // Each receiver gets a fresh Array copy, so it never shares the giver's
                        // selectedCards array.
                        Array<Card> cards0= new Array<Card>();
                        cards0.addAll(temp0);
                        seatOnLeft.addCards(cards0);
                        // Each seat's selection is read after it received cards, so this order
                        // relies on addCards leaving selectedCards as they are.
                        ButtonBinder seatOnTop= seats.get(ButtonBinder.Side.TOP);
                        Array<Card> fromLeft= new Array<Card>();
                        fromLeft.addAll(seats.get(ButtonBinder.Side.LEFT).selectedCards);
                        seatOnTop.addCards(fromLeft);
                        ButtonBinder seatOnRight= seats.get(ButtonBinder.Side.RIGHT);
                        Array<Card> fromTop= new Array<Card>();
                        fromTop.addAll(seats.get(ButtonBinder.Side.TOP).selectedCards);
                        seatOnRight.addCards(fromTop);
                        ButtonBinder seatOnBottom= seats.get(ButtonBinder.Side.BOTTOM);
                        Array<Card> fromRight= new Array<Card>();
                        fromRight.addAll(seats.get(ButtonBinder.Side.RIGHT).selectedCards);
                        seatOnBottom.addCards(fromRight);
                        break;
                    }
                    case 1: {
                        ButtonBinder seatOnRight=
                                seats.get(ButtonBinder.Side.RIGHT);
                        Array<Card> temp1= seats.get(ButtonBinder.Side.BOTTOM).selectedCards;
                        Array<Card> cards1= new Array<Card>();
                        cards1.addAll(temp1);
                        seatOnRight.addCards(cards1);
                        ButtonBinder seatOnTop= seats.get(ButtonBinder.Side.TOP);
                        Array<Card> fromRight= new Array<Card>();
                        fromRight.addAll(seats.get(ButtonBinder.Side.RIGHT).selectedCards);
                        seatOnTop.addCards(fromRight);
                        ButtonBinder seatOnLeft= seats.get(ButtonBinder.Side.LEFT);
                        Array<Card> fromTop= new Array<Card>();
                        fromTop.addAll(seats.get(ButtonBinder.Side.TOP).selectedCards);
                        seatOnLeft.addCards(fromTop);
                        ButtonBinder seatOnBottom= seats.get(ButtonBinder.Side.BOTTOM);
                        Array<Card> fromLeft= new Array<Card>();
                        fromLeft.addAll(seats.get(ButtonBinder.Side.LEFT).selectedCards);
                        seatOnBottom.addCards(fromLeft);
                        break;
                    }
                    case 2: {
                        ButtonBinder seatOnRight= seats.get(ButtonBinder.Side.RIGHT);
                        Array<Card> fromLeft= new Array<Card>();
                        fromLeft.addAll(seats.get(ButtonBinder.Side.LEFT).selectedCards);
                        seatOnRight.addCards(fromLeft);
                        ButtonBinder seatOnTop= seats.get(ButtonBinder.Side.TOP);
                        Array<Card> fromBottom= new Array<Card>();
                        fromBottom.addAll(seats.get(ButtonBinder.Side.BOTTOM).selectedCards);
                        seatOnTop.addCards(fromBottom);
                        ButtonBinder seatOnLeft= seats.get(ButtonBinder.Side.LEFT);
                        Array<Card> fromRight= new Array<Card>();
                        fromRight.addAll(seats.get(ButtonBinder.Side.RIGHT).selectedCards);
                        seatOnLeft.addCards(fromRight);
                        ButtonBinder seatOnBottom= seats.get(ButtonBinder.Side.BOTTOM);
                        Array<Card> fromTop= new Array<Card>();
                        fromTop.addAll(seats.get(ButtonBinder.Side.TOP).selectedCards);
                        seatOnBottom.addCards(fromTop);
                        break;
                    }
                }
                // Runs after all transfers, so every selection is read before it is cleared.
                Iterator<ButtonBinder> playerSeatIterator= seats.values().iterator();
                while (playerSeatIterator.hasNext()) {
                    ButtonBinder seat= playerSeatIterator.next();
                    seat.setPhase(ButtonBinder.Phase.PLAY);
                    seat.clearSelection();
                }
                return true;
            }
            cards= new Array();
            cards.addAll((Array) ((ButtonBinder) iterator.next()).selectedCards);
        } while (cards.size == 3);
        return false;
    }

    public void draw(SpriteBatch batch) {
        // Drawing order sets the layering: deck, then seats, table cards and extra sprites, each
        // painted over the ones before. The deck image is skipped when hidden or empty.
        if (deck.visible && deck.cards.size > 0) {
            deck.sprite.draw(batch);
        }
        for (Object entry : seats.values()) {
            ButtonBinder seat= (ButtonBinder) entry;
            seat.draw(batch);
        }
        for (int i= 0; i < cards.size; i++) {
            Card card= cards.get(i);
            card.faceSprite.draw(batch);
        }
        for (Sprite sprite : sprites) {
            sprite.draw(batch);
        }
    }

    public final int getRound() {
        return rotation + 1;
    }

    /**
     * Passes the new screen size to each seat through touchDown.
     */
    public void resize(float width, float height) {
        Iterator<ButtonBinder> it=
                seats.values().iterator();
        while (it.hasNext()) {
            ButtonBinder seat= it.next();
            seat.touchDown(width, height);
        }
    }

    /**
     * Prefers the seat's profile name and falls back to playerName when no profile is attached.
     * The side must have a seat.
     */
    public final String getSeatName(ButtonBinder.Side seatID) {
        ButtonBinder seat= seats.get(seatID);
        if (seat.profile != null) {
            return seat.profile.name;
        } else {
            return seat.playerName;
        }
    }

    public abstract void handleEvent(final ComputerPlayer touchedPlayer);

    protected abstract void startRound();

    /**
     * Prepares the deck, then shuffles its cards between 10 and 25 times. MathUtils.random(10, 25)
     * is drawn anew at each loop test, so the first 10 passes always run, s never goes past 25,
     * and the loop stops at the first check where s reaches a freshly drawn bound.
     */
    protected final void shuffleDeck() {
        deck.prepare();
        Deck deckView= deck;
        for (int s= 0; s < MathUtils.random(10, 25); s++) {
            deckView.cards.shuffle();
        }
    }
}
