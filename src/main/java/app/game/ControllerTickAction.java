package app.game;

/**
 * Utility action used by a {@link GameController}. Invokes {@link GameController#tick()}
 * on the owning controller.
 */
final class ControllerTickAction implements Task2 {
    private final GameContext assets;
    private GameController controller;

    ControllerTickAction(GameController controller, GameContext game) {
        this.controller = controller;
        this.assets = game;
    }

    /**
     * Runs one tick on the owning controller each time it executes.
     */
    @Override
    public final void execute() {
        controller.tick();
    }
}
