/*
 * A command run during the shuffle-and-deal action. It makes the left seat throw a chip and adds
 * that chip to the controller's sprites, with a TopAnchorListener attached that holds this command
 * and the game.
 */
package app.game;

final class LeftChipThrow implements Command {
   final ShuffleAndDealAction action;
   private final GameContext game;


   LeftChipThrow(ShuffleAndDealAction action, GameContext game) {
      this.action = action;
      this.game = game;
   }

   @Override
   public final void run() {
      // Adds the chip the left seat throws, with a TopAnchorListener attached, to the
      // controller's chips.
      this.action.controller.sprites.add(this.action.controller.seats.get(ButtonBinder.Side.LEFT).throwChip(new TopAnchorListener(this, this.game)));
   }
}
