/*
 * Starts an in-app purchase of one SKU by running the billing helper's launch steps inline against
 * its fields. It first stores the game context on the activity. It stops if no billing helper
 * exists, and shows an alert if setup has not finished. Otherwise it claims the helper's async
 * slot, asks the billing service for a buy intent and starts that intent for a result. Every
 * failure after the slot is claimed calls flagEndAsync and reports a ServerResponse to the consume
 * listener with a null purchase.
 */
package app.game;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.weltavik.card.game.free.MainActivity;

public final class PurchaseRunnable implements Runnable
{

	private MainActivity activity;

	private final GameContext game;
	private final String sku;

	public PurchaseRunnable(MainActivity activity, final GameContext game, String sku)
	{
		super();
		this.activity = activity;
		this.game = game;
		this.sku = sku;
	}

	@Override
	public void run()
	{
		activity.sessionState = game;

		if (MainActivity.getBillingHelper(activity) == null)
			return;

		System.out.println("Launching purchase flow for " + sku);
		// The current time in milliseconds is sent as the extra data of the buy request.
		String extraData = "" + System.currentTimeMillis();

		if (MainActivity.getBillingHelper(activity).billingHelper.setupDone)
		{
			BillingHelper helper = MainActivity.getBillingHelper(activity).billingHelper;
			Activity hostActivity = MainActivity.getBillingHelper(activity).activity;
			String itemSku = sku;
			BillingHelper.OnConsumeFinishedListener listener = MainActivity.getBillingHelper(activity).consumeListener;
			int RC_REQUEST = 10001;
			String itemType = "inapp";

			// A disposed helper throws rather than reporting through the listener.
			if (helper.disposed)
				throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
			else
			{
				helper.checkSetupDone("launchPurchaseFlow");

				try
				{
					// If flagStartAsync throws, the purchase is dropped with only a printed
					// message and flagEndAsync is not called.
					helper.flagStartAsync("launchPurchaseFlow");
				} catch (Exception e)
				{
					System.out.println("IabHelper.launchPurchaseFlow()" + e.getMessage());
					return;
				}

				// itemType is fixed to "inapp" here, so only a "subs" type would take this branch.
				if (itemType.equals("subs") && !helper.subscriptionsSupported)
				{
					ServerResponse response = new ServerResponse(-1009, "Subscriptions are not available.");
					helper.flagEndAsync();

					if (listener != null)
						listener.onConsumeFinished(response, null);
				}
				else
				{
					try
					{
						if (helper.debugLog)
							Log.d(helper.tag, "Constructing buy intent for " + itemSku + ", item type: inapp");

						// The first argument is billing API version 3; a non-zero response code in
						// the returned bundle means the request failed.
						Bundle buyIntentBundle = helper.service.requestBuyIntent(3, helper.context.getPackageName(), itemSku, itemType, extraData);
						int response = helper.getResponseCodeFromBundle(buyIntentBundle);
						if (response != 0)
						{
							String message = "Unable to buy item, Error response: " + BillingHelper.getResponseDesc(response);
							Log.e(helper.tag, "In-app billing error: " + message);
							helper.flagEndAsync();
							ServerResponse result = new ServerResponse(response, "Unable to buy item");

							if (listener != null)
								listener.onConsumeFinished(result, null);
						}
						else
						{
							PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
							String launchMessage = "Launching buy intent for " + itemSku + ". Request code: " + RC_REQUEST;
							if (helper.debugLog)
								Log.d(helper.tag, launchMessage);

							// The helper keeps the request code, listener and item type of the
							// purchase now in flight.
							helper.requestCode = RC_REQUEST;
							helper.consumeCallback = listener;
							helper.purchaseItemType = itemType;
							// The fill-in intent is empty and all three flag arguments are zero.
							hostActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), RC_REQUEST, new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
						}
					} catch (IntentSender.SendIntentException e)
					{
						String message = "SendIntentException while launching purchase flow for sku " + itemSku;
						Log.e(helper.tag, "In-app billing error: " + message);
						e.printStackTrace();
						helper.flagEndAsync();
						ServerResponse result = new ServerResponse(-1004, "Failed to send intent.");

						if (listener != null)
							listener.onConsumeFinished(result, null);
					} catch(RemoteException e)
					{
						String message = "RemoteException while launching purchase flow for sku " + itemSku;
						Log.e(helper.tag, "In-app billing error: " + message);
						e.printStackTrace();
						helper.flagEndAsync();
						ServerResponse result = new ServerResponse(-1001, "Remote exception while starting purchase flow");

						if (listener != null)
							listener.onConsumeFinished(result, null);
					}

				}
			}
		}
		else
		{
			// runOnUiThread posts the alert so the dialog is built on the UI thread.
			MainActivity.getBillingHelper(activity).activity.runOnUiThread(new AlertDialogRunnable(MainActivity.getBillingHelper(activity), "IN APP Service is not available on your device. Unable to purchase item."));
		}
	}
}
