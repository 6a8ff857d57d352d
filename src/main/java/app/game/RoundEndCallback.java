package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Each call deals every seat one card from the deck. Once the deck is empty, hands are sorted
 * and PlayTurnCallback runs one second later.
 */
final class RoundEndCallback implements TweenCallback {
    final OnlineTableScreen round;

    RoundEndCallback(OnlineTableScreen onlineTableScreen) {
        round = onlineTableScreen;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> tween) {
        if (round.game.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playCardSound();
        }
        for (ButtonBinder buttonBinder : round.seats.values()) {
            // The deck needs at least one card per seat on each call, or removeIndex(0) throws.
            buttonBinder.addCard(round.deck.cards.removeIndex(0), true);
        }
        if (round.deck.cards.size != 0) {
            return;
        }
        // The pass direction is rotation % 4, in 0 to 3; rotation 6 passes across.
        round.tableControl.showPassDirection(round.rotation % 4);
        for (ButtonBinder buttonBinder : round.seats.values()) {
            buttonBinder.sortHand();
            buttonBinder.update();
        }
        Timeline.createParallel().delay(1.0f).setCallback(new PlayTurnCallback(this)).start(round.game.animationManager.tweenManager);
    }
}
