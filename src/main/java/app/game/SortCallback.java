/*
 * Sorts the computer player's hand, then updates that player, which it reaches through the tween
 * callback's owner.
 */
package app.game;

final class SortCallback implements Command {
   private TweenCompleteCallback3 owner;

   SortCallback(TweenCompleteCallback3 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Sorting comes first so that update sees the sorted order.
      this.owner.owner.hand.sort();
      this.owner.owner.update();
   }
}
