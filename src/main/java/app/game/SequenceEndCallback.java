/*
 * Command run when a finished trick has been animated: it moves the trick cards to the pile,
 * clears the trick and either passes the lead to the trick winner or starts a new round.
 */
package app.game;

final class SequenceEndCallback implements Command {
	SequenceEndCallback(OnlineTableScreen screen) {
        this.screen = screen;
	}

    private OnlineTableScreen screen;

	@Override
	public final void run() {
        screen.move2Pile();
		// Cleared before the winner is called, so the next lead starts from an empty trick list.
		screen.cards.clear();
		// If the bottom seat still holds cards the round continues; otherwise it is over.
		if (screen.seats.get(ButtonBinder.Side.BOTTOM).hasCards()) {
            screen.previousLeader = screen.trickWinner;
			if (screen.trickWinner.getSide() == ButtonBinder.Side.BOTTOM) {
                // The bottom seat is given a null lead card, other seats the stored one.
                screen.trickWinner.onCardMoved(screen.cards, null, screen.heartsBroken);
			} else {
                screen.trickWinner.onCardMoved(screen.cards, screen.leadCard, screen.heartsBroken);
			}
		} else {
            screen.previousLeader = null;
            screen.startRound();
		}
	}
}
