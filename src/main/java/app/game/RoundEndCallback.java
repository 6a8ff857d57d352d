package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Each call gives every binder one queued texture key. Once the queue is empty, hands are sorted
 * and PlayTurnCallback runs one second later.
 */
final class RoundEndCallback implements TweenCallback {
    final OnlineTableScreen round;

    RoundEndCallback(OnlineTableScreen onlineTableScreen) {
        round = onlineTableScreen;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> tween) {
        if (round.context.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playCardSound();
        }
        for (ButtonBinder buttonBinder : round.binders.values()) {
            // The queue needs at least one key per binder on each call, or removeIndex(0) throws.
            buttonBinder.setTextureKey(round.dealQueue.keys.removeIndex(0), true);
        }
        if (round.dealQueue.keys.size != 0) {
            return;
        }
        // The start seat is turn % 4, in 0 to 3; turn 6 starts at seat 2.
        round.tableControl.setStartSeat(round.turn % 4);
        for (ButtonBinder buttonBinder : round.binders.values()) {
            buttonBinder.sortHand();
            buttonBinder.update();
        }
        ((Timeline) Timeline.createParallel().delay(1.0f).setCallback(new PlayTurnCallback(this))).start(round.context.animationManager.manager);
    }
}
