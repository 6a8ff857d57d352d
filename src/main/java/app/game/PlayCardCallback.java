/*
 * Tween callback scheduled for the seat holding "c1". When it fires, it calls that seat's
 * onCardMoved with the table's current cards, a null second argument and the hearts-broken flag.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class PlayCardCallback implements TweenCallback
{
    private TurnCompleteCallback turnCallback;
    private final ButtonBinder seat;

    PlayCardCallback(TurnCompleteCallback turnCallback, ButtonBinder seat)
    {
        this.turnCallback = turnCallback;
        this.seat = seat;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source)
    {
        this.seat.onCardMoved(this.turnCallback.controller.cards, null, this.turnCallback.controller.heartsBroken);
    }
}
