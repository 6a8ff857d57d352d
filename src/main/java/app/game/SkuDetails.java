/*
 * Parses a store product JSON string into productId, type, price, title and description, and keeps
 * the raw JSON for toString.
 */
package app.game;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails
{
    private String sku;
    String productId;
    private String json;
    private String description;
    private String type;
    private String title;
    private String price;

    public SkuDetails(String itemType, String jsonSkuDetails)
        throws JSONException   {
        super();
        // The itemType argument is stored as sku, separately from the productId read from the
        // JSON.
        this.sku = itemType;
        this.json = jsonSkuDetails;

        // Malformed JSON makes the constructor throw JSONException, so no half-built object is
        // returned.
        JSONObject jsonObject = new JSONObject(this.json);
        // optString yields an empty string for a missing key instead of throwing.
        this.productId = jsonObject.optString("productId");
        this.type = jsonObject.optString("type");
        this.price = jsonObject.optString("price");
        this.title = jsonObject.optString("title");
        this.description = jsonObject.optString("description");
    }

    public final String toString()
    {
        return "SkuDetails:"+ this.json;
    }
}
