/*
 * Holds the outer listener only to reach the table controller through its owner, and passes itself
 * and the assets to the ExitSequence it creates.
 */
package app.game;

final class RightChipThrow implements Command {
  final TopAnchorListener outer;
  private final GameContext assets;

  RightChipThrow(TopAnchorListener outer, GameContext assets) {
    this.outer = outer;
    this.assets = assets;
  }

  @Override
  public final void run() {
    // The right seat throws its chip, kept with the table's chips; ExitSequence runs when it lands.
    outer.owner.action.controller.sprites.add
      (outer.owner.action.controller.seats.get(ButtonBinder.Side.RIGHT)
       .throwChip(new ExitSequence(this, assets)));
  }
}
