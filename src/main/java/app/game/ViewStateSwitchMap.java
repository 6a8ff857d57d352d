/*
 * Builds a lookup table from the Unity Ads main-view states to case numbers for switch statements.
 * It is filled once when the class loads.
 */
package app.game;

import com.unity3d.ads.android.view.UnityAdsMainView;

public final class ViewStateSwitchMap
{
    /**
     * Indexed by the state's ordinal, with WebView mapped to 1 and VideoPlayer to 2. Any other
     * slot stays 0.
     */
    public static final int[] $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewState = new int[UnityAdsMainView.UnityAdsMainViewState.values().length];

    static
    {
        // a constant missing at runtime is skipped
        try
        {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewState[UnityAdsMainView.UnityAdsMainViewState.WebView.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewState[UnityAdsMainView.UnityAdsMainViewState.VideoPlayer.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
    }

    public ViewStateSwitchMap()
    {
    }
}
