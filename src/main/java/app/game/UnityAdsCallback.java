/*
 * Listener for Unity Ads events on the main activity. Only the video start and video completion
 * events do anything. A start records a value from the first ad campaign in the game state's
 * pending list and sets the activity's video-started flag. A completion keeps the screen in
 * landscape and takes one from the stored video credit. It then runs the activity's pending ad
 * callback if a start was recorded.
 */
package app.game;

import android.content.pm.ActivityInfo;

import com.weltavik.card.game.free.MainActivity;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnityAdsCallback implements IUnityAdsListener {
  @Override
  public final void onFetchCompleted() {

  }

  private MainActivity activity;

  public UnityAdsCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFetchFailed() {

  }

  @Override
  public final void onHide() {

  }

  @Override
  public final void onShow() {

  }

  @Override
  public final void onVideoCompleted(String rewardItemKey, boolean skipped) {
    activity.setRequestedOrientation(ActivityInfo
                                      .SCREEN_ORIENTATION_LANDSCAPE);
    // A missing credit reads as 0, so the first completion stores -1. The value is not clamped.
    MainActivity.getGameState(activity).preferences.putInteger(GameConstants.videoCreditKey,
                                                               MainActivity.getGameState(activity).preferences
                                                                 .getInteger(GameConstants.videoCreditKey, 0) - 1);
    activity.setRequestedOrientation(ActivityInfo
                                      .SCREEN_ORIENTATION_LANDSCAPE);
    // Runs the ad callback once, and only if onVideoStarted set the started flag. The flag is
    // cleared before the callback runs.
    if (MainActivity.getAdCallback(activity)
          != null &&
          MainActivity.isVideoStarted(activity)) {
      MainActivity.setVideoStarted(activity, false);
      MainActivity.getAdCallback(activity).run();
    }
  }

  @Override
  public final void onVideoStarted() {
    try {
      // Reads a string field from the first entry of the campaigns array in the ad data. A
      // JSONException is printed, and the started flag below is set either way.
      String iTunesId =
        ((JSONObject) ((JSONObject) UnityAds.webdata
          .getData()
          .get("data"))
                         .getJSONArray("campaigns").get(0)).getString("iTunesId");
      MainActivity.getGameState(activity).pendingTables.add(iTunesId);
    }
    catch (JSONException e) {
      e.printStackTrace();
    }
    MainActivity.setVideoStarted(activity, true);
  }
}
