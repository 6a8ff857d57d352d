package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

public final class TweenEventCallback2 implements TweenCallback {
    private Table tween;
    private final ButtonBinder listener;

    public TweenEventCallback2(Table tween, ButtonBinder listener) {
        this.tween = tween;
        this.listener = listener;
    }

    @Override
    public final void onEvent(int n, BaseTween<?> baseTween) {
        this.listener.onCardMoved(this.tween.cards, null, this.tween.heartsBroken);
    }
}
