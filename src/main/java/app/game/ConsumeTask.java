/*
 * Consumes each purchase in order through BillingHelper.consume and collects one ServerResponse
 * per purchase: either success or the error carried by the ServiceException. It then frees the
 * helper's async slot. If there is a listener, it posts a ResponseDispatcher with both lists to
 * the handler.
 */
package app.game;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Consumes purchases on a background thread, so they can be bought again, then posts the first
 * result to the listener through the handler of the thread that started it.
 */
public final class ConsumeTask implements Runnable {
	private final BillingHelper helper;
	private final ArrayList purchases;
	private final PurchaseResultListener listener;
	private final Handler handler;

	public ConsumeTask(BillingHelper helper, ArrayList purchases, PurchaseResultListener listener, Handler handler) {
		this.helper = helper;
		this.purchases = purchases;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public final void run() {
		ArrayList results = new ArrayList();
		// A failed consume is recorded and the loop moves on; results stay in the same index order
		// as purchases.
		for (Object item : purchases) {
			Purchase purchase = (Purchase) item;
			try {
				helper.consume(purchase);
				results.add(new ServerResponse(0, "Successful consume of sku " + purchase.sku));
			} catch (ServiceException e) {
				results.add(e.error);
			}
		}
		// Freed even when every consume failed, so a new operation can start.
		helper.flagEndAsync();
		if (listener != null) {
			// The handler decides which thread runs the dispatcher.
			handler.post(new ResponseDispatcher(this, listener, purchases, results));
		}
	}
}
