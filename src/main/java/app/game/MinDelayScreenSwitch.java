/*
 * Completes a pending step by returning to the home screen only when at least one second has
 * passed since startTime. Sooner than that, it instead schedules a ScreenSwitchCallback on a
 * timeline delayed by 1 on the game's tween manager.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;

final class MinDelayScreenSwitch implements Callback {
    private DisconnectClickListener parent;
    private final long startTime;
    private final GameContext game;

    MinDelayScreenSwitch(DisconnectClickListener parent, long startTime, GameContext game) {
        this.parent = parent;
        this.startTime = startTime;
        this.game = game;
    }

    @Override
    public final void onComplete() {
        long elapsed = System.currentTimeMillis() - startTime;
        // For example, completing 400 ms after start defers the switch. At 1200 ms the room state
        // is reset and the home screen set at once.
        if (elapsed < 1000)
        Timeline.createParallel().delay(1).setCallback(new ScreenSwitchCallback(this, game))
                .start(game.animationManager.tweenManager);
        else {
            game.roomState.reset();
            game.setScreen(new HomeScreen(game));
        }
    }

}
