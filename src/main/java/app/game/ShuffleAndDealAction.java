package app.game;

import com.badlogic.gdx.math.MathUtils;

/**
 * Task that unlocks input, shuffles the deck and queues the bottom seat's next action.
 */
final class ShuffleAndDealAction implements Task2 {
    final GameController controller;
    private final GameContext assets;

    ShuffleAndDealAction(GameController controller, GameContext game) {
        this.controller = controller;
        this.assets = game;
    }

    @Override
    public final void execute() {
        controller.input.inputLocked = false;
        // MathUtils.random(10, 25) includes both ends and is never below 10, so at least 10
        // shuffles always happen.
        DealResult result = controller.deal;

        // the bound is drawn anew on every pass
        for (int i = 0; i < MathUtils.random(10, 25); i++) {
            result.deck.shuffle();
        }

        // The deck is marked unrevealed before the bottom seat's chip throw is queued.
        result.revealed = false;
        controller.actions.add(controller.seats.get(ButtonBinder.Side.BOTTOM).throwChip(new LeftButtonBinder(this, assets)));
    }
}
