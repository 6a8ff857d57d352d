/*
 * Runs when the profile dialog closes. If the profile's current deck name differs from the table's
 * deck name, it builds the new deck and merges it into every seat binder.
 */
package app.game;

import java.util.Iterator;

final class DeckChangeListener implements ProfileDialog.CloseListener {
	private LevelBarClickListener listener;

	DeckChangeListener(LevelBarClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClose() {
		Table source = PlayScreen2.getTable(this.listener.table);

		String currentDeckName = source.deck.deckName;
		String newDeckName = source.game.profile.currentDeck;
		// The comparison ignores case, so names differing only in letter case keep the existing
		// deck.
		if (currentDeckName.compareToIgnoreCase(newDeckName) != 0) {
			source.deck = new Deck(newDeckName);

			Iterator itr = source.seats.values().iterator();
			while (itr.hasNext()) {
				ButtonBinder binder = (ButtonBinder) itr.next();
				binder.mergeCards(source.deck);
			}

		}
	}
}
