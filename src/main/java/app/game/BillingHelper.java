/*
 * Wraps the billing service for consumable items. BillingServiceConnection fills service and sets
 * setupDone, and checkSetupDone guards each later operation. A purchase holds the single async
 * slot, taken with flagStartAsync, until handleActivityResult frees it and turns the activity
 * result into a ServerResponse and Purchase for consumeCallback. ConsumeTask consumes items
 * through consume and frees the slot itself. Codes are either the service's 0..8 or the helper's
 * own -1001..-1010, and errorText turns both into text.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

/**
 * Talks to the in-app billing service (API 3): set up through BillingServiceConnection, a
 * purchase started by PurchaseRunnable and finished in handleActivityResult, consuming in
 * ConsumeTask. One asynchronous operation runs at a time.
 */
public final class BillingHelper {
	/**
	 * When true, successful steps are logged at debug level as well; errors are logged regardless.
	 */
	public boolean debugLog = false;
	public String tag = "IabHelper";
	/**
	 * Set only by BillingServiceConnection once in-app billing v3 is supported; checkSetupDone
	 * throws while this is false.
	 */
	public boolean setupDone = false;
	/**
	 * When true, a later service connection is ignored and its listener hears nothing.
	 */
	public boolean disposed = false;
	public boolean subscriptionsSupported = false;
	/**
	 * asyncInProgress and asyncOperation form a one-slot lock. flagStartAsync takes it, and
	 * flagEndAsync clears it without checking who holds it.
	 */
	boolean asyncInProgress = false;
	String asyncOperation = "";
	public Context context;
	public IInAppBillingService service;
	public BillingServiceConnection serviceConnection;
	/** Request code, item type and listener of the purchase waiting for its activity result. */
	public int requestCode;
	public String purchaseItemType;
	public OnConsumeFinishedListener consumeCallback;
	/** The app's billing public key, as MainActivity gives it. */
	final String signatureBase64;

	public BillingHelper(Context context, String base64PublicKey) {
		// Only the application context is kept, so the helper does not hold on to an activity that
		// was passed in.
		this.context = context.getApplicationContext();
		this.signatureBase64 = base64PublicKey;
	}

	/**
	 * Logs and throws IllegalStateException until setup has succeeded; operations that need the
	 * service call this first.
	 */
	public final void checkSetupDone(String operation) {
		if (!setupDone) {
			Log.e(tag, "In-app billing error: Illegal state for operation (" + operation + "): IAB helper is not set up.");
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
		}
	}

	/**
	 * Throws, naming both operations, if the slot is taken. Every start must therefore be matched
	 * by flagEndAsync, or every later start fails.
	 */
	public final void flagStartAsync(String operation) {
		if (asyncInProgress)
			throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation(" + asyncOperation + ") is in progress.");
		asyncOperation = operation;
		asyncInProgress = true;
		if (debugLog)
			Log.d(tag, "Starting async operation: " + operation);
	}

	/**
	 * Clears the slot unconditionally; when nothing is running it just leaves the slot empty.
	 */
	public final void flagEndAsync() {
		if (debugLog)
			Log.d(tag, "Ending async operation: " + asyncOperation);
		asyncOperation = "";
		asyncInProgress = false;
	}

	/** The service's response code; a bundle without one means OK (0). */
	public final int getResponseCodeFromBundle(Bundle bundle) {
		// A missing bundle and a missing key both count as OK (0). Long values are narrowed to
		// int, and any other type throws RuntimeException.
		Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
		if (code == null)
			return 0;
		if (code instanceof Integer)
			return ((Integer) code).intValue();
		if (code instanceof Long)
			return (int) ((Long) code).longValue();
		throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
	}

	/**
	 * Ends the purchase that PurchaseRunnable started: reads the service's answer from the
	 * activity result and hands it with the purchase (null unless bought) to the listener.
	 * Returns false for a result that is not the purchase's.
	 */
	public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// A result with another request code belongs to someone else; false tells the activity to
		// handle it itself.
		if (requestCode != this.requestCode)
			return false;
		checkSetupDone("handleActivityResult");
		// The slot is freed before any branch, so a null intent or a parse failure also ends the
		// operation.
		flagEndAsync();
		if (data == null) {
			Log.e(tag, "In-app billing error: Null data in IAB activity result.");
			// -1002 is the helper's bad-response code; no purchase is passed on.
			deliver(new ServerResponse(-1002, "Null data in IAB result"), null);
			return true;
		}
		int responseCode = getResponseCodeFromBundle(data.getExtras());
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
		// Only RESULT_OK together with response 0 counts as bought. For example, RESULT_OK with
		// response 7 delivers code 7 ("Item Already Owned" in errorText) and a null purchase.
		if (resultCode == Activity.RESULT_OK && responseCode == 0) {
			if (purchaseData == null) {
				// With no purchase data there is nothing to parse, so -1008 is delivered without a
				// purchase.
				deliver(new ServerResponse(-1008, "IAB returned null purchaseData or dataSignature"), null);
				return true;
			}
			Purchase purchase;
			try {
				// purchaseItemType is whatever the starting side stored; the JSON in purchaseData
				// is parsed here.
				purchase = new Purchase(purchaseItemType, purchaseData, dataSignature);
			} catch (JSONException e) {
				Log.e(tag, "In-app billing error: Failed to parse purchase data.");
				deliver(new ServerResponse(-1002, "Failed to parse purchase data."), null);
				return true;
			}
			if (debugLog)
				Log.d(tag, "Purchase successful: " + purchase.sku);
			deliver(new ServerResponse(0, "Success"), purchase);
		} else if (resultCode == Activity.RESULT_OK) {
			deliver(new ServerResponse(responseCode, "Problem purchashing item."), null);
		} else if (resultCode == Activity.RESULT_CANCELED) {
			// The user backing out of the purchase flow becomes the helper's -1005.
			deliver(new ServerResponse(-1005, "User canceled."), null);
		} else {
			deliver(new ServerResponse(-1006, "Unknown purchase response."), null);
		}
		return true;
	}

	private void deliver(ServerResponse result, Purchase purchase) {
		// With no listener registered, the result is dropped.
		if (consumeCallback != null)
			consumeCallback.onConsumeFinished(result, purchase);
	}

	/** Consumes one bought item so that it can be bought again. */
	final void consume(Purchase purchase) throws ServiceException {
		// The service call below blocks, and ConsumeTask calls this off the calling thread.
		checkSetupDone("consume");
		String token = purchase.token;
		// Without a token nothing is sent to the service; -1007 is the helper's missing-token
		// code.
		if (token == null || token.length() == 0)
			throw new ServiceException(-1007, "PurchaseInfo is missing token for sku: " + purchase.sku + " " + purchase);
		try {
			// 3 is the billing API version. Any nonzero reply becomes a ServiceException carrying
			// that service code.
			int response = service.consumePurchase(3, context.getPackageName(), token);
			if (response != 0)
				throw new ServiceException(response, "Error consuming sku " + purchase.sku);
			if (debugLog)
				Log.d(tag, "Successfully consumed sku: " + purchase.sku);
		} catch (RemoteException e) {
			// -1001 wraps a binder failure and keeps it as the cause.
			throw new ServiceException(-1001, "Remote exception while consuming. PurchaseInfo: " + purchase, e);
		}
	}

	public static String getResponseDesc(int code) {
		return errorText(code);
	}

	/** "code:text" for a service code (0..8) or a helper code (-1000..-1010). */
	public static String errorText(int code) {
		// Each entry is found by position: service[code] for 0..8, and helper[-1000 - code] for
		// helper codes.
		String[] service = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
				+ "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
		String[] helper = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
				+ "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
				+ "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
				+ "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
		// For example, -1005 gives index 5, "-1005:User cancelled". -1011 gives index 11, past the
		// end, so "-1011:Unknown IAB Helper Error". -1000 itself lands on index 0, "0:OK".
		if (code <= -1000) {
			int index = -1000 - code;
			if (index < helper.length)
				return helper[index];
			return code + ":Unknown IAB Helper Error";
		}
		// Codes between -999 and -1, such as -5, and codes above 8 give "code:Unknown".
		if (code < 0 || code >= service.length)
			return code + ":Unknown";
		return service[code];
	}

	/** Told once setup has finished, well or not. */
	public static final class ResultListener {
		private final BillingManager owner;

		public ResultListener(BillingManager owner) {
			this.owner = owner;
		}

		public final void onSetupFinished(ServerResponse result) {
			Log.d("INAPP", "Setup finished.");
			// A failed setup is only logged; nothing retries it.
			if (result.code != 0) {
				Log.e("INAPP", "Problem setting up in-app billing: " + result);
				return;
			}
			// Stops quietly when the owner has already dropped its helper.
			if (owner.billingHelper == null)
				return;
			Log.d("INAPP", "Setup successful.");
		}
	}

	/** Kept by BillingManager; nothing reports to it. */
	public static final class PurchaseListener2 {
		private final BillingManager owner;

		public PurchaseListener2(BillingManager owner) {
			this.owner = owner;
		}
	}

	/** Told when a purchase has finished: the result and the purchase (null unless bought). */
	public interface OnConsumeFinishedListener {
		void onConsumeFinished(ServerResponse result, Purchase purchase);
	}

	/** Passes a finished purchase on to the activity, which credits it and consumes it. */
	public static final class ConsumeListener implements OnConsumeFinishedListener {
		private final BillingManager owner;

		public ConsumeListener(BillingManager owner) {
			this.owner = owner;
		}

		@Override
		public final void onConsumeFinished(ServerResponse result, Purchase purchase) {
			Log.d("INAPP", "Purchase finished: " + result + ", purchase: " + purchase);
			// A purchase that finishes after the owner dropped its helper is not passed to the
			// activity.
			if (owner.billingHelper == null)
				return;
			owner.gameActivity.onResponse(result, purchase);
		}
	}

	/** Told when consuming has finished: the purchase and the result. */
	public interface PurchaseListener {
		void onConsumed(Purchase purchase, ServerResponse result);
	}
}
