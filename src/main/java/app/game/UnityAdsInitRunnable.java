/*
 * Starts Unity Ads with the activity and its ads listener; NetworkCheckRunnable posts this to the
 * UI thread once it finds a connected network.
 */
package app.game;

import com.unity3d.ads.android.UnityAds;

final class UnityAdsInitRunnable implements Runnable {
    private NetworkCheckRunnable checker;

    UnityAdsInitRunnable(NetworkCheckRunnable networkCheckRunnable) {
        checker = networkCheckRunnable;
    }

    @Override
    public final void run() {
        UnityAds.init(checker.receiver.activity, "YOUR_UNITY_ADS_GAME_ID", checker.receiver.activity.adsListener);
    }
}
