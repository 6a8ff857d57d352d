package app.game;

/**
 * Utility action used by a {@link Table}. Invokes {@link Table#tick()}
 * on the owning controller.
 */
final class ControllerTickAction implements TimeoutAction {
    private final GameContext game;
    private Table controller;

    ControllerTickAction(Table controller, GameContext game) {
        this.controller = controller;
        this.game = game;
    }

    /**
     * Runs one tick on the owning controller each time it executes.
     */
    @Override
    public final void execute() {
        controller.tick();
    }
}
