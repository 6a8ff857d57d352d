/*
 * Tween callback for a ButtonBinder that runs the given Command when the tween completes and plays
 * the card-shuffle sound when it starts, if sound is enabled.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenActionCallback implements TweenCallback
{

    private ButtonBinder owner;
    private final Command action;

    TweenActionCallback(ButtonBinder buttonBinder, Command command)
    {
        this.owner = buttonBinder;
        this.action = command;
    }

    public final void onEvent(int type, BaseTween<?> source)
    {
        // COMPLETE and START are different event types, so each call runs at most one of the two
        // branches.
        if (type == TweenCallback.COMPLETE)
        {
            this.action.run();
        }
        if (type == TweenCallback.START)
        {
            // Sound defaults to on when the preference key is missing.
            if (owner.context.preferences.getBoolean(GameConstants.soundKey, true))
            {
                if (SoundManager.instance == null ) SoundManager.instance = new SoundManager();
                SoundManager.instance.playCardShuffle();
            }
        }
    }
}
