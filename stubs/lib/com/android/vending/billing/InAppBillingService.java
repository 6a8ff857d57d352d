/*
 * Stand-in for the Google Play Store's in-app billing service, written for this project. It
 * answers UNPAID: in-app billing is reported as supported, but every buy request ends as not
 * bought (response code 1, "User Canceled"), so nothing is ever credited. No key, setting or
 * start changes that; only a test's own call to setPaidForTest(true) makes it answer a purchase:
 * then the buy intent carries, as the purchase screen would return it, response code 0 and the
 * purchase data (product id, order id, token), and the token can be consumed once.
 * To be bound, it must be registered for the intent
 * "com.android.vending.billing.InAppBillingService.BIND" (package com.android.vending).
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService extends IInAppBillingService.Stub {
	public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";

	private static volatile boolean paid;
	private static int purchaseCount;

	private final Context context;
	private final Set<String> unconsumedTokens = new HashSet<String>();

	public InAppBillingService(Context context) {
		this.context = context;
	}

	/** For tests only: whether buy requests are answered as paid. */
	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		// Only version 3 is answered 0, and any other version gets 3, the billing API's
		// BILLING_UNAVAILABLE.
		return apiVersion == 3 ? 0 : 3;
	}

	@Override
	public Bundle requestBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle answer = new Bundle();
		if (!paid) {
			answer.putInt("RESPONSE_CODE", 1);
			return answer;
		}
		String token;
		JSONObject purchase = new JSONObject();
		synchronized (this) {
			purchaseCount++;
			token = "token." + packageName + "." + sku + "." + purchaseCount;
			unconsumedTokens.add(token);
			try {
				purchase.put("orderId", "order." + purchaseCount);
				purchase.put("packageName", packageName);
				purchase.put("productId", sku);
				purchase.put("purchaseTime", System.currentTimeMillis());
				purchase.put("purchaseState", 0);
				purchase.put("developerPayload", developerPayload);
				purchase.put("purchaseToken", token);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		Intent result = new Intent("com.android.vending.billing.PURCHASE");
		result.putExtra("RESPONSE_CODE", 0);
		result.putExtra("INAPP_PURCHASE_DATA", purchase.toString());
		// The Play Store signs the purchase data, but here the signature is always empty.
		result.putExtra("INAPP_DATA_SIGNATURE", "");
		answer.putInt("RESPONSE_CODE", 0);
		answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, purchaseCount, result,
				PendingIntent.FLAG_IMMUTABLE));
		return answer;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		// 8 is the billing API's ITEM_NOT_OWNED. The tokens belong to this instance, so another
		// instance cannot consume them.
		return unconsumedTokens.remove(purchaseToken) ? 0 : 8;
	}
}
