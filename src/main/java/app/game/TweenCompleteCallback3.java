/*
 * When its tween event fires, asks the owning ComputerPlayer to arrange its hand and passes a
 * SortCallback that sorts and updates it afterwards.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenCompleteCallback3 implements TweenCallback {
   /**
    * This field is package-visible because SortCallback reads owner.owner.
    */
   ComputerPlayer owner;

   TweenCompleteCallback3(ComputerPlayer owner) {
      this.owner = owner;
   }

   @Override
   public final void onEvent(int type, BaseTween<?> source) {
      this.owner.arrangeHand(new SortCallback(this));
   }
}
