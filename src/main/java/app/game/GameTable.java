package app.game;

import com.badlogic.gdx.utils.Array;

/**
 * The table a seat plays into: it takes the played cards, hears when a card has landed and gives
 * the cards of the current round to the seats.
 */
public interface GameTable {
	/** A seat's card has landed on the table. */
	void onCardPlayed(ButtonBinder seat);

	/** A seat puts a card on the table. */
	void addCardToRound(Card card);

	/** The cards played in this round. */
	Array<Card> getRoundCards();

	/** The human seat's turn starts. */
	void resetTable();
}
