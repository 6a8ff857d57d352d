package app.game;

import com.badlogic.gdx.math.MathUtils;

/**
 * Task that resumes the table, shuffles the deck and queues the bottom seat's chip throw.
 */
final class ShuffleAndDealAction implements TimeoutAction {
    final Table controller;
    private final GameContext game;

    ShuffleAndDealAction(Table controller, GameContext game) {
        this.controller = controller;
        this.game = game;
    }

    @Override
    public final void execute() {
        controller.setPaused(false);
        // MathUtils.random(10, 25) includes both ends and is never below 10, so at least 10
        // shuffles always happen.
        Deck deck = controller.deck;

        // the bound is drawn anew on every pass
        for (int i = 0; i < MathUtils.random(10, 25); i++) {
            deck.cards.shuffle();
        }

        // The deck is marked unrevealed before the bottom seat's chip throw is queued.
        deck.visible = false;
        controller.sprites.add(controller.seats.get(ButtonBinder.Side.BOTTOM).throwChip(new LeftChipThrow(this, game)));
    }
}
