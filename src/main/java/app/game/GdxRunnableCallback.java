/*
 * Command that, when run, posts a RoundResultTask for its table to the libGDX application thread.
 */
package app.game;

import com.badlogic.gdx.Gdx;

final class GdxRunnableCallback implements Command {
    final Table table;

    GdxRunnableCallback(Table tweenSource) {
        this.table = tweenSource;
    }

    @Override
    public final void run() {
        Gdx.app.postRunnable(new RoundResultTask(this));
    }
}
