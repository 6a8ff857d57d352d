/*
 * Starts Unity Ads when run. It sets the device log level and the test mode taken from the
 * wrapper, and only then calls init with the wrapper's startup activity and game id, plus
 * initWrapper.
 */
package app.game;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.unity3d.UnityAdsUnityWrapper;

public final class UnityAdsInitTask implements Runnable {
	private UnityAdsUnityWrapper wrapper;
	private int logLevel;
	private UnityAdsUnityWrapper initWrapper;
	
	public UnityAdsInitTask(UnityAdsUnityWrapper wrapper, int logLevel, UnityAdsUnityWrapper initWrapper) {
		this.wrapper = wrapper;
		this.logLevel = logLevel;
		this.initWrapper = initWrapper;
	}

	@Override
	public final void run() {
		UnityAdsDeviceLog.setLogLevel(this.logLevel);
		UnityAds.setTestMode(UnityAdsUnityWrapper.isTestMode(this.wrapper));
		UnityAds.init(UnityAdsUnityWrapper.getStartupActivity(this.wrapper), UnityAdsUnityWrapper.getGameId(this.wrapper), this.initWrapper);
	}
}
