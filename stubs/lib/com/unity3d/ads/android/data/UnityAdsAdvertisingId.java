/*
 * Plain declaration for compiling dead code: the part of the Unity Ads 1.x internals that the
 * Unity Ads classes in app.game call (names as the code writes them). Nothing in the
 * game creates or runs them. Written for this project.
 */
package com.unity3d.ads.android.data;

public class UnityAdsAdvertisingId {
}
