/*
 * Stand-in for com.unity3d.ads.android.UnityAds (Unity Ads 1.x), written for this project: a plain
 * ad service with no network and no video. init stores the listener and reports the ads fetched;
 * from then on an ad can be shown. show() plays a "video" at once: the listener hears onShow,
 * onVideoStarted, onVideoCompleted(reward item, not skipped) and onHide, on the main thread.
 * webdata describes the one local campaign, whose advertised app package comes from the system
 * property unityads.campaign.package (UnityAdsWebData).
 *
 * mainview and the members below the stand-in proper (getAlertDialog, playVideo, the showing, hiding
 * and ready flags, refreshCampaigns) are plain declarations of the Unity Ads internals that the Unity
 * Ads helpers in app.game call; nothing in the game runs that code, it only has to compile.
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
		// Reports success at once, inside init when called on the main thread. Unity Ads fetches
		// campaigns first and may call onFetchFailed, which this stub never does.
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
		// No video plays. The four callbacks run back to back, inside show() itself when called on
		// the main thread, and skipped is always false.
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

	// Plain declarations of the Unity Ads internals the helpers in app.game call; nothing runs them.

	public static AlertDialog getAlertDialog() {
		return null;
	}

	public static void playVideo() {
	}

	public static IUnityAdsListener getListener() {
		return listener;
	}

	public static boolean isHidingHandled() {
		return false;
	}

	public static void markHidingHandled() {
	}

	public static void clearShowingAds() {
	}

	public static void refreshCampaigns() {
	}

	public static boolean isAdsReadySent() {
		return false;
	}

	public static void markAdsReadySent() {
	}

	public static boolean isShowingAds() {
		return false;
	}

	public static void markRefreshAfterShowAds() {
	}
}
