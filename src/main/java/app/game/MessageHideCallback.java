package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Tween callback run when a message finishes hiding; it only clears the queue's busy flag and does
 * not start the next message.
 */
final class MessageHideCallback implements TweenCallback {

   private MessageQueue messageQueue;


   MessageHideCallback(MessageQueue messageQueue) {
      this.messageQueue = messageQueue;
   }

   @Override
   public final void onEvent(int eventType, BaseTween<?> source) {
      this.messageQueue.busy = false;
   }

}
