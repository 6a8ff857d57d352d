/*
 * Plain declaration for compiling dead code: the ad zone that the Unity Ads internals
 * in app.game (ShowAdRunnable) call. Nothing runs it. Written for this project.
 */
package com.unity3d.ads.android.zone;

public class UnityAdsZone {
	/**
	 * Fixed false, where Unity Ads reads this from the zone's settings.
	 */
	public boolean noOfferScreen() {
		return false;
	}
}
