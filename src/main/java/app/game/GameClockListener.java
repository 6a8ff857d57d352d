/*
 * Only hands work to the render thread: the bottom seat's throwChip is started with a LeftStep
 * built on this listener, and its result is added to table.sprites2.
 */
package app.game;

import com.badlogic.gdx.Gdx;

/**
 * Runs when the seating clock of a full table runs out: the four seats throw their entry chips in
 * turn, bottom first, and the last one starts the deal (SlideSpritesAction).
 */
final class GameClockListener implements TimeoutAction {
	final OnlineTableScreen table;

	GameClockListener(OnlineTableScreen table) {
		this.table = table;
	}

	@Override
	public final void execute() {
		// The clock runs on its own thread; the chips move on the render thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				table.sprites2.add(table.seats.get(ButtonBinder.Side.BOTTOM)
						.throwChip(new LeftStep(GameClockListener.this)));
			}
		});
	}
}
