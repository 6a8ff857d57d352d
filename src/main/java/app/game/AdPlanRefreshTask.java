package app.game;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;

import java.util.TimerTask;

public final class AdPlanRefreshTask extends TimerTask {
	@Override
	public final void run() {
		// Campaigns are re-fetched immediately when UnityAds.ͺ() is false. Otherwise UnityAds.ι()
		// runs, logged as a refresh after the current ad.
		if(!UnityAds.ͺ()) {
			UnityAdsDeviceLog.debug("Refreshing ad plan to get new data");
			UnityAds.webdata.initCampaigns();
		} else {
			UnityAdsDeviceLog.debug("Refreshing ad plan after current ad");
			UnityAds.ι();
		}

	}
}
