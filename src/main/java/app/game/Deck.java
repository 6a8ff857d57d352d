/*
 * Builds the 52 Card objects of one design once and reuses them every hand. dealtCards keeps all
 * of them for lookup and reset, and prepare refills cards from it and returns every card to the
 * centre of the table. The deck-back sprite is centred and scaled the same way as the cards'
 * backs, so the deck image and the stack line up.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

/**
 * The deck of one card design: the 52 cards built from the design's sheet, the stack still to deal
 * and the face-down deck image shown in the middle of the table.
 */
public final class Deck {
	public String deckName;
	/** Every card of the deck, in suit and rank order. */
	public Array<Card> dealtCards = new Array<Card>(52);
	/** The stack still to deal; dealing takes cards from its front. */
	public Array<Card> cards = new Array<Card>(52);
	public Sprite sprite;
	public boolean visible;

	public Deck(String deckName) {
		this.deckName = deckName;
		// Card reads the face sheet that this loads.
		CardAssets.loadDeckFile(deckName);
		// Suits in the outer loop and ranks in the inner, so the cards come out suit by suit, each
		// in rank order.
		for (Card.Suit suit : Card.Suit.values()) {
			for (Card.Rank rank : Card.Rank.values()) {
				dealtCards.add(new Card(suit, rank, deckName));
			}
		}
		sprite = CardAssets.cardBack(deckName);
		// Subtracting half the sprite's width and height from the screen centre puts its middle
		// there.
		sprite.setPosition(GameConstants.screenWidth / 2 - sprite.getWidth() / 2.0f,
				GameConstants.screenHeight / 2 - sprite.getHeight() / 2.0f);
		sprite.setScale(0.65f);
		// Fills the stack immediately, so a new deck is ready to deal.
		prepare();
	}

	/**
	 * Puts all 52 cards back on the stack, face down in the middle of the table, and shows the
	 * deck.
	 */
	public void prepare() {
		// Clearing first makes prepare repeatable: any number of calls still leaves exactly 52
		// cards.
		cards.clear();
		for (Card card : dealtCards) {
			card.selected = false;
			card.faceUp = true;
			card.backSprite.setPosition(GameConstants.screenWidth / 2 - card.backSprite.getWidth() / 2.0f,
					GameConstants.screenHeight / 2 - card.backSprite.getHeight() / 2.0f);
			// Rotation and scale left from the last hand are reset, so every card starts the new
			// hand in the same pose.
			card.backSprite.setRotation(0);
			card.backSprite.setScale(0.65f);
			card.faceSprite.setRotation(0);
			card.faceSprite.setScale(1);
			cards.add(card);
		}
		visible = true;
	}

	/** The card with this code, ignoring case ("C1" is the two of clubs), or null. */
	public Card cardByName(String code) {
		for (Card card : dealtCards) {
			// Linear search through all cards. Codes compare case-insensitively, and an unknown or
			// null code falls through to null.
			if (card.code.equalsIgnoreCase(code)) {
				return card;
			}
		}
		return null;
	}
}
