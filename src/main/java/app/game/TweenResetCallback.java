package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenResetCallback implements TweenCallback {
   private ComputerPlayer owner;

   TweenResetCallback(ComputerPlayer owner) {
      this.owner = owner;
   }

   @Override
   public final void onEvent(int type, BaseTween<?> source) {
      // Both flags are cleared, the selector picks the cards to pass and the table is told.
      this.owner.waiting = false;
      this.owner.timerRunning = false;
      this.owner.selector.pickPassCards();
      this.owner.listener.onSelectionDone();
   }
}
