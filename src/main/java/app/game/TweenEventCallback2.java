/*
 * Tween callback that, for any event type, reports the table's cards and hearts-broken flag to the
 * button binder through onCardMoved, with null as the second argument.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

public final class TweenEventCallback2 implements TweenCallback {
    private Table table;
    private final ButtonBinder listener;

    public TweenEventCallback2(Table table, ButtonBinder listener) {
        this.table = table;
        this.listener = listener;
    }

    @Override
    public final void onEvent(int n, BaseTween<?> baseTween) {
        this.listener.onCardMoved(this.table.cards, null, this.table.heartsBroken);
    }
}
