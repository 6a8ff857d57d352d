/*
 * Tears down a PlayScreen3's stage and then disposes the screen itself.
 */
package app.game;

final class StageDisposer implements Runnable {
	private PlayScreen3 screen;
	
	StageDisposer(PlayScreen3 screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		// Unregistered before dispose so input no longer reaches a disposed stage.
		screen.game.inputMultiplexer.removeProcessor(screen.stage);
		screen.stage.dispose();
		screen.dispose();
	}
}
