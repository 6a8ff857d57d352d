package app.game;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;

import java.util.TimerTask;

public final class AdPlanRefreshTask extends TimerTask {
	@Override
	public final void run() {
		// Campaigns are re-fetched immediately while no ad is showing. Otherwise the refresh is
		// marked to run after the current ad.
		if(!UnityAds.isShowingAds()) {
			UnityAdsDeviceLog.debug("Refreshing ad plan to get new data");
			UnityAds.webdata.initCampaigns();
		} else {
			UnityAdsDeviceLog.debug("Refreshing ad plan after current ad");
			UnityAds.markRefreshAfterShowAds();
		}

	}
}
