/*
 * Tween-engine callback for a ButtonBinder that clears the binder's animating flag when an event
 * fires.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class AnimationCallback implements TweenCallback
{

    private ButtonBinder owner;

    AnimationCallback(ButtonBinder buttonBinder)
    {
        this.owner = buttonBinder;
    }

    public final void onEvent(int i, BaseTween<?> baseTween)
    {
        if (owner.animating) owner.animating = false;
        // The table is notified only if the binder is attached to one, and it receives the binder
        // itself as the played card.
        if (owner.table != null) owner.table.onCardPlayed(owner);
    }
}
