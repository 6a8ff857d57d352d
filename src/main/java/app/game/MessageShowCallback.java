package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class MessageShowCallback implements TweenCallback {

   private MessageQueue screen;


   MessageShowCallback(MessageQueue messageQueue) {
      this.screen = messageQueue;
   }

   /**
    * Runs when a message tween ends: the queue is marked idle, then the next message is requested.
    */
   @Override
   public final void onEvent(int eventType, BaseTween<?> source) {
      this.screen.busy = false;
      this.screen.showNext();
   }

}
