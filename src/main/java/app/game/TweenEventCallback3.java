/*
 * Tween callback that lets a seat take its turn when an animation event fires, recording that seat
 * as the previous leader unless it is the bottom seat.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenEventCallback3 implements TweenCallback {
	TweenEventCallback3(OnlineTableScreen screen, ButtonBinder page) {
        this.screen = screen;
        this.page = page;
    }

    private OnlineTableScreen screen;
    private final ButtonBinder page;

	@Override
	public final void onEvent(int eventType, BaseTween<?> baseTween) {
		// Both branches call onCardMoved the same way; only the previousLeader value differs.
		if (this.page.getSide() == ButtonBinder.Side.BOTTOM) {
            screen.previousLeader = null;
            this.page.onCardMoved(screen.cards, screen.leadCard, screen.heartsBroken);
		} else {
            screen.previousLeader = this.page;
            this.page.onCardMoved(screen.cards, screen.leadCard, screen.heartsBroken);
		}
	}
}
