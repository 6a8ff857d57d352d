/*
 * Builds a lookup table from WebViewAction constants to small case numbers, 1 to 7, for use in
 * switch statements. The table is filled once in a static initializer when the class loads.
 */
package app.game;

public final class ActionSwitchMap
{
    /**
     * Indexed by WebViewAction.ordinal() and sized from values(), so every constant has a slot.
     * Slots not set below stay 0.
     */
    public static final int[] $SwitchMap$app$game$WebViewAction = new int[WebViewAction.values().length];

    static
    {
        // a constant missing at runtime is skipped
        try
        {
            // The case numbers follow the order of assignment here, not the ordinals. For example,
            // if PlayVideo had ordinal 3, slot 3 would hold 1. A switch on this table therefore
            // sends PlayVideo to case 1 and NavigateTo to case 7.
            $SwitchMap$app$game$WebViewAction[WebViewAction.PlayVideo.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$app$game$WebViewAction[WebViewAction.PauseVideo.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$app$game$WebViewAction[WebViewAction.CloseView.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$app$game$WebViewAction[WebViewAction.LoadComplete.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$app$game$WebViewAction[WebViewAction.InitComplete.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$app$game$WebViewAction[WebViewAction.PlayStore.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$app$game$WebViewAction[WebViewAction.NavigateTo.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }
    }

    public ActionSwitchMap()
    {
    }
}
