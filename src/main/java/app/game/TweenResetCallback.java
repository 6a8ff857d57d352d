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
      // Both flags are cleared and the selector is reset before the timer restarts.
      this.owner.waiting = false;
      this.owner.timerRunning = false;
      this.owner.selector.reset();
      this.owner.timer.start();
   }
}
