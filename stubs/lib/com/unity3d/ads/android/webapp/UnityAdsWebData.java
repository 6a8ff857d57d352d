/*
 * Stand-in for com.unity3d.ads.android.webapp.UnityAdsWebData (Unity Ads 1.x), written for this
 * project: the campaign data of the UnityAds stand-in. getData() holds one local campaign,
 * {"data":{"campaigns":[{"id":..., "iTunesId": <package>}]}}, whose iTunesId names the advertised
 * app's package: the system property unityads.campaign.package, or a plain default.
 *
 * initCampaigns, getZoneManager and UnityAdsVideoPosition are plain declarations for compiling the
 * Unity Ads internals in app.game, which nothing runs.
 */
package com.unity3d.ads.android.webapp;

import com.unity3d.ads.android.zone.UnityAdsZoneManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnityAdsWebData {
	public enum UnityAdsVideoPosition {
		Start, FirstQuartile, MidPoint, ThirdQuartile, End
	}

	private static final UnityAdsZoneManager zoneManager = new UnityAdsZoneManager();

	/**
	 * Builds a fresh object and rereads the system property on every call, where Unity Ads returns
	 * the campaign data it downloaded.
	 */
	public JSONObject getData() {
		try {
			JSONObject campaign = new JSONObject();
			campaign.put("id", "local-campaign-1");
			campaign.put("iTunesId", System.getProperty("unityads.campaign.package", "com.example.sponsored.game"));
			JSONObject data = new JSONObject();
			data.put("campaigns", new JSONArray().put(campaign));
			return new JSONObject().put("data", data);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean initCampaigns() {
		return true;
	}

	public static UnityAdsZoneManager getZoneManager() {
		return zoneManager;
	}
}
