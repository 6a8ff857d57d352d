/*
 * Completion callback that holds the splash for a minimum time before the room state is reset and
 * the home screen is shown.
 */
package app.game;

import aurelienribon.tweenengine.Timeline;

final class SplashTransition implements Callback
{
    private DisconnectClickListener2 parent;
    private final long startTime;
    private final GameContext game;

    SplashTransition(DisconnectClickListener2 parent, long startTime, GameContext game)
    {

        this.parent = parent;
        this.startTime = startTime;
        this.game = game;
    }

    @Override
    public final void onComplete()
    {
        // If completion comes 400 ms after startTime, a full one-second tween delay is scheduled
        // and its callback takes over. At 1500 ms, the screen switches immediately.
        if(System.currentTimeMillis() - this.startTime < 1000L)
        {
            Timeline.createParallel().delay(1.0F).setCallback(new TweenFinishedCallback(this, game)).start(this.game.animationManager.tweenManager);
        }
        else
        {
            this.game.roomState.reset();
            this.game.setScreen(new HomeScreen(this.game));
        }
    }

}
