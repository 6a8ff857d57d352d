package app.game;

import com.badlogic.gdx.Gdx;

final class GdxRunnableCallback implements Command {
    final TweenSource owner;

    GdxRunnableCallback(TweenSource tweenSource) {
        this.owner = tweenSource;
    }

    @Override
    public final void run() {
        Gdx.app.postRunnable(new RoundResultTask(this));
    }
}
