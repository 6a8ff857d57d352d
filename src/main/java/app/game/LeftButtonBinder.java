package app.game;

final class LeftButtonBinder implements TaskCallback {
   final ShuffleAndDealAction action;
   private final GameContext game;


   LeftButtonBinder(ShuffleAndDealAction action, GameContext game) {
      this.action = action;
      this.game = game;
   }

   @Override
   public final void run() {
      // Adds the left seat, returned from withListener with a TopAnchorListener attached, to the
      // controller's pending actions.
      this.action.controller.pendingActions.add(this.action.controller.seatsBySide.get(ButtonBinder.Side.LEFT).withListener(new TopAnchorListener(this, this.game)));
   }
}
