/*
 * Builds a lookup table from the Unity Ads mute-button states to case numbers for switch
 * statements. It is filled once when the class loads.
 */
package app.game;

import com.unity3d.ads.android.view.UnityAdsMuteVideoButton;

public final class MuteStateSwitchMap
{
    /**
     * Indexed by the state's ordinal, with UnMuted mapped to 1 and Muted to 2. Any other slot
     * stays 0.
     */
    public static final int[] $SwitchMap$com$unity3d$ads$android$view$UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState = new int[UnityAdsMuteVideoButton.UnityAdsMuteVideoButtonState.values().length];

    static
    {
        // a constant missing at runtime is skipped
        try
        {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState[UnityAdsMuteVideoButton.UnityAdsMuteVideoButtonState.UnMuted.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState[UnityAdsMuteVideoButton.UnityAdsMuteVideoButtonState.Muted.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
    }

    public MuteStateSwitchMap()
    {
    }
}
