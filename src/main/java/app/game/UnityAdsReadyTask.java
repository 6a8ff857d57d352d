package app.game;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;

public final class UnityAdsReadyTask implements Runnable {
	@Override
	public final void run() {
		// The ready steps run only while the ready event has not been sent.
		if (!UnityAds.isAdsReadySent()) {
			UnityAdsDeviceLog.debug("Unity Ads ready.");
			UnityAds.getListener().onFetchCompleted();
			UnityAds.markAdsReadySent();
		}
	}
}
