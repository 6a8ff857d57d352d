/*
 * Plain declaration for compiling dead code: the zone manager that the Unity Ads
 * internals in app.game (ShowAdRunnable) call. Nothing runs it. Written for this project.
 */
package com.unity3d.ads.android.zone;

public class UnityAdsZoneManager {
	private final UnityAdsZone currentZone = new UnityAdsZone();

	public UnityAdsZone getCurrentZone() {
		return currentZone;
	}
}
