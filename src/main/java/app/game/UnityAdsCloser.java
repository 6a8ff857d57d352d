/*
 * Closes the Unity Ads view once. The first run marks hiding as handled and sends a
 * {"action":"close"} payload to the web view and the main view. It then drops the main view,
 * clears the showing state, notifies the listener's onHide and refreshes campaigns. Any later run
 * returns at the first check.
 */
package app.game;

import com.unity3d.ads.android.UnityAds;

import org.json.JSONObject;

public final class UnityAdsCloser implements Runnable
{
    public final void run() {
        if (UnityAds.isHidingHandled()) {
            return;
        }
        // The flag is set before any other work, so a second run returns early even if this one
        // stops partway.
        UnityAds.markHidingHandled();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "close");
        }
        catch (Exception ex) {
            // If building the payload fails, the method returns with the flag already set, so none
            // of the closing steps below run in any later call.
            return;
        }
        if (UnityAds.mainview != null && UnityAds.mainview.webview != null) {
            UnityAds.mainview.webview.setWebViewCurrentView("none", jsonObject);
        }
        if (UnityAds.mainview != null) {
            UnityAds.mainview.closeAds(jsonObject);
            // mainview is nulled after closeAds, so the web view check above fails on any later
            // path.
            UnityAds.mainview = null;
        }
        UnityAds.clearShowingAds();
        if (UnityAds.getListener() != null) {
            UnityAds.getListener().onHide();
        }
        UnityAds.refreshCampaigns();
    }
}
