/*
 * Close listener on the profile dialog that reapplies the profile's current deck to the game state
 * of the listener's screen.
 */
package app.game;

final class UnlockCallback implements ProfileDialog.CloseListener {
	UnlockCallback(HandViewClickListener listener) {
        this.listener = listener;
	}

    private HandViewClickListener listener;

	@Override
	public final void onClose() {
		// The deck is read when the dialog closes, so a change made in the dialog takes effect
		// here.
		listener.screen.gameState.setDeck(listener.screen.game.profile.currentDeck);
	}
}
