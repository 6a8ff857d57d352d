package app.game;

final class RightButtonBinder implements Command {
  final TopAnchorListener outer;
  private final GameContext assets;

  RightButtonBinder(TopAnchorListener outer, GameContext assets) {
    this.outer = outer;
    this.assets = assets;
  }

  @Override
  public final void run() {
    // Queues the chip-throw action of the RIGHT button. The ExitSequence receives this binder.
    outer.owner.action.controller.sprites.add
      (outer.owner.action.controller.seats.get(ButtonBinder.Side.RIGHT)
       .throwChip(new ExitSequence(this, assets)));
  }
}
