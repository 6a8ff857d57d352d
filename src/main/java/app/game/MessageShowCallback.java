package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Tween callback that frees the message queue and asks it for the next message; busy is cleared
 * first, so the queue reads as idle when showNext starts.
 */
final class MessageShowCallback implements TweenCallback {

   private MessageQueue messageQueue;


   MessageShowCallback(MessageQueue messageQueue) {
      this.messageQueue = messageQueue;
   }

   @Override
   public final void onEvent(int eventType, BaseTween<?> source) {
      this.messageQueue.busy = false;
      this.messageQueue.showNext();
   }

}
