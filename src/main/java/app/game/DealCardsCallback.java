/*
 * A tween callback that deals one card to each of the four seats. It starts at a given seat, walks
 * round in Side order, then passes that same seat to finishTrick. Over WIFI the order comes from
 * the shared deckCards name list; otherwise the front of the local deck is used.
 */
package app.game;

import static app.game.GameConstants.soundKey;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import app.game.GameContext.ConnectionType;
import app.game.ButtonBinder.Side;

final class DealCardsCallback implements TweenCallback {

	private OnlineTableScreen state;
	private final int startSeat;

	DealCardsCallback(final OnlineTableScreen state, final int startSeat) {
		this.state = state;
		this.startSeat = startSeat;
	}

	@Override
	public final void onEvent(final int type, final BaseTween<?> source) {
		Card card;
		if (state.game.preferences.getBoolean(soundKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playCardSound();
		}
		int seatIndex = startSeat;
		do {
			ButtonBinder seat = state.seats.get(Side.values()[seatIndex]);
			// The named card is also removed from the local deck, so the two lists stay matched.
			if (state.game.connectionType == ConnectionType.WIFI) {
				String cardName = OnlineTableScreen.deckCards.removeIndex(0);
				card = state.deck.cardByName(cardName);
				state.deck.cards.removeValue(card, true);
				seat.addCard(card, true);
			} else {
				seat.addCard(state.deck.cards.removeIndex(0), true);
			}
			
			seatIndex++;
			// Wraps after the fourth seat, so a start of 2 deals to 2, 3, 0, 1 and then stops.
			if (seatIndex == 4) {
				seatIndex = 0;
			}
		} while(seatIndex != startSeat);
		state.finishTrick(startSeat);
	}
}
