package app.game;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;

public final class UnityAdsReadyTask implements Runnable {
	@Override
	public final void run() {
		// The ready steps run only when UnityAds.ᐝ() returns false.
		if (!UnityAds.ᐝ()) {
			UnityAdsDeviceLog.debug("Unity Ads ready.");
			UnityAds.ˏ().onFetchCompleted();
			UnityAds.ʻ();
		}
	}
}
