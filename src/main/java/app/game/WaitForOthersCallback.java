/*
 * When its tween fires, sets the waiting status text and then asks the online table to deal.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class WaitForOthersCallback implements TweenCallback {
    private OnlineTableScreen screen;

    WaitForOthersCallback(OnlineTableScreen onlineTableScreen) {
        screen = onlineTableScreen;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> tween) {
        // The status is set before dealing, so the message is already in place while the cards go
        // out.
        screen.statusMessage = "Wait For Others...";
        screen.dealCards();
    }
}
