/*
 * Parses one purchase record from the billing JSON in the constructor into final fields, so an
 * instance never changes once built. The raw JSON and the signature are kept exactly as passed in,
 * and toString reports the item type with that raw text.
 */
package app.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase as the billing service reports it: the product (SKU), its item type, and
 * the token that consumes it.
 */
public final class Purchase {
	public final String itemType;
	public final String orderId;
	public final String packageName;
	public final String sku;
	public final long purchaseTime;
	public final int purchaseState;
	public final String developerPayload;
	public final String token;
	public final String originalJson;
	public final String signature;

	/**
	 * Malformed JSON throws JSONException from the JSONObject constructor. A missing key does not
	 * throw: optString yields an empty string, and optLong and optInt yield 0.
	 */
	public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
		this.itemType = itemType;
		this.originalJson = jsonPurchaseInfo;
		JSONObject json = new JSONObject(jsonPurchaseInfo);
		this.orderId = json.optString("orderId");
		this.packageName = json.optString("packageName");
		this.sku = json.optString("productId");
		this.purchaseTime = json.optLong("purchaseTime");
		this.purchaseState = json.optInt("purchaseState");
		this.developerPayload = json.optString("developerPayload");
		this.token = json.optString("purchaseToken");
		this.signature = signature;
	}

	@Override
	public final String toString() {
		return "PurchaseInfo(type:" + itemType + "):" + originalJson;
	}
}
