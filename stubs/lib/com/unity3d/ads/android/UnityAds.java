/*
 * Stand-in for com.unity3d.ads.android.UnityAds (Unity Ads 1.x), written for this project: a plain
 * ad service with no network and no video. init stores the listener and reports the ads fetched;
 * from then on an ad can be shown. show() plays a "video" at once: the listener hears onShow,
 * onVideoStarted, onVideoCompleted(reward item, not skipped) and onHide, on the main thread.
 * webdata describes the one local campaign, whose advertised app package comes from the system
 * property unityads.campaign.package (UnityAdsWebData).
 *
 * The members named with single odd letters (ˊ, ˎ, ˏ, ...) and mainview are plain declarations
 * for compiling the decompiled Unity Ads internals in app.game, which nothing runs.
 */
package com.unity3d.ads.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.android.view.UnityAdsMainView;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

public class UnityAds {
	/** The reward item every shown video pays. */
	private static final String REWARD_ITEM_KEY = "default";

	public static UnityAdsWebData webdata = null;
	public static UnityAdsMainView mainview = null;

	private static IUnityAdsListener listener = null;
	private static boolean initialized = false;
	private static boolean showing = false;

	public static boolean init(Activity activity, String gameId, IUnityAdsListener listener) {
		synchronized (UnityAds.class) {
			UnityAds.listener = listener;
			if (webdata == null) {
				webdata = new UnityAdsWebData();
			}
			initialized = true;
		}
		final IUnityAdsListener registered = listener;
		runOnMainThread(() -> {
			if (registered != null) {
				registered.onFetchCompleted();
			}
		});
		return true;
	}

	/** Nothing is drawn over the activity, so there is nothing to move. */
	public static void changeActivity(Activity activity) {
	}

	/** The local campaign is the same in test mode. */
	public static void setTestMode(boolean testModeEnabled) {
	}

	/** True once initialised and while no ad is on screen. */
	public static synchronized boolean canShow() {
		return initialized && !showing;
	}

	/** True once initialised: the local campaign is always there. */
	public static synchronized boolean canShowAds() {
		return initialized && webdata != null;
	}

	/** Shows the local video ad; false when none can be shown now. */
	public static boolean show() {
		final IUnityAdsListener target;
		synchronized (UnityAds.class) {
			if (!initialized || showing) {
				return false;
			}
			showing = true;
			target = listener;
		}
		runOnMainThread(() -> {
			try {
				if (target != null) {
					target.onShow();
					target.onVideoStarted();
					target.onVideoCompleted(REWARD_ITEM_KEY, false);
				}
			} finally {
				synchronized (UnityAds.class) {
					showing = false;
				}
				if (target != null) {
					target.onHide();
				}
			}
		});
		return true;
	}

	/** Runs at once on the main thread, or posts it there from any other thread. */
	private static void runOnMainThread(Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			new Handler(Looper.getMainLooper()).post(task);
		}
	}

	// Plain declarations for compiling dead code (the decompiled Unity Ads internals).

	public static AlertDialog ˊ() {
		return null;
	}

	public static void ˎ() {
	}

	public static IUnityAdsListener ˏ() {
		return listener;
	}

	public static boolean ʿ() {
		return false;
	}

	public static void ˈ() {
	}

	public static void ˉ() {
	}

	public static void ˌ() {
	}

	public static boolean ᐝ() {
		return false;
	}

	public static void ʻ() {
	}

	public static boolean ͺ() {
		return false;
	}

	public static void ι() {
	}
}
