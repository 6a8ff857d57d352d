package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class PlayTurnCallback implements TweenCallback {
    private RoundEndCallback roundEnd;

    PlayTurnCallback(RoundEndCallback roundEndCallback) {
        roundEnd = roundEndCallback;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> tween) {
        for (ButtonBinder binder : roundEnd.round.binders.values()) {
            // At turn % 4 == 3, play starts at once. Other turns put every hand into the pass
            // phase first.
            if (roundEnd.round.turn % 4 == 3) {
                roundEnd.round.startPlaying();
                binder.findCardsBySuit(ButtonBinder.Phase.PLAY);
            } else {
                binder.findCardsBySuit(ButtonBinder.Phase.PASS_CARD);
            }
        }
        OnlineTableScreen.access$1500(roundEnd.round);
        OnlineTableScreen.access$1600(roundEnd.round);
        roundEnd.round.phase = 3;
    }
}
