/*
 * Billing purchase listener bound to the main activity. Its consume callback returns without
 * reading the purchase or the server response.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class PurchaseResultListener
  implements BillingHelper.PurchaseListener {
  private MainActivity activity;

  public PurchaseResultListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConsumed(Purchase purchase, ServerResponse response) {
  }
}
