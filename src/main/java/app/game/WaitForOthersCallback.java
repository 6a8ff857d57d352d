package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class WaitForOthersCallback implements TweenCallback {
    private OnlineTableScreen round;

    WaitForOthersCallback(OnlineTableScreen onlineTableScreen) {
        round = onlineTableScreen;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> tween) {
        // The waiting status is set before the deal begins.
        round.statusMessage = "Wait For Others...";
        round.dealCards();
    }
}
