package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import app.game.ButtonBinder.Phase;

final class PlayTurnCallback2 implements TweenCallback {

	private OnlineTableScreen state;

	PlayTurnCallback2(final OnlineTableScreen sender) {
		this.state = sender;
	}

	@Override
	public final void onEvent(final int type, final BaseTween<?> source) {
		for (ButtonBinder seat : state.seats.values()) {
			// When rotation modulo 4 is 3, every seat is set to PLAY and startPlaying runs once;
			// otherwise every seat is set to PASS_CARD.
			if (state.rotation % 4 == 3) {
				seat.setPhase(Phase.PLAY);
			}
			else {
				seat.setPhase(Phase.PASS_CARD);
			}
		}
		if (state.rotation % 4 == 3) {
			state.startPlaying();
		}
		state.advanceRound();
		state.refreshHands();
		// Phase 3 is set only after the round advances and the hands refresh.
		state.phase = 3;
	}
}
