/*
 * Holds a table from UnityAdsMainViewAction ordinals to case numbers 1 to 5, sized from the enum's
 * values() when the class is initialised. Each entry is filled in its own try block that swallows
 * NoSuchFieldError. If a constant is missing from the ads library at runtime, its slot keeps the
 * default 0 and the remaining entries are still filled.
 */
package app.game;

import com.unity3d.ads.android.view.UnityAdsMainView.UnityAdsMainViewAction;

public final class UnityAdsActionIndex
{
    // Maps each main view action to its case number in switch statements.
    public static final int[] $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction = new int[UnityAdsMainViewAction.values().length];

    static {
        try {
            // BackButtonPressed maps to 1. The later actions get 2 to 5 in the order VideoStart,
            // VideoEnd, VideoSkipped and RequestRetryVideoPlay.
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction[UnityAdsMainViewAction.BackButtonPressed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction[UnityAdsMainViewAction.VideoStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction[UnityAdsMainViewAction.VideoEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction[UnityAdsMainViewAction.VideoSkipped.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction[UnityAdsMainViewAction.RequestRetryVideoPlay.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
