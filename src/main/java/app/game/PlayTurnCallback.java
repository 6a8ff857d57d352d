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
        for (ButtonBinder binder : roundEnd.round.seats.values()) {
            // At rotation % 4 == 3, play starts at once, led once by the 2 of clubs. Other
            // rotations put every hand into the pass phase first.
            if (roundEnd.round.rotation % 4 == 3) {
                binder.setPhase(ButtonBinder.Phase.PLAY);
            } else {
                binder.setPhase(ButtonBinder.Phase.PASS_CARD);
            }
        }
        if (roundEnd.round.rotation % 4 == 3) {
            roundEnd.round.startPlaying();
        }
        roundEnd.round.advanceRound();
        roundEnd.round.refreshHands();
        roundEnd.round.phase = 3;
    }
}
