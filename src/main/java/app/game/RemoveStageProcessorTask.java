package app.game;

import com.badlogic.gdx.scenes.scene2d.Stage;

final class RemoveStageProcessorTask implements Runnable {
	private PlayScreen2	owner;

	RemoveStageProcessorTask( final PlayScreen2 screen ) {
		owner = screen;
	}

	@Override
	public final void run() {
		// The table's stage stops taking input once the screen is hidden; then the screen, which is
		// never shown again, is disposed.
		GameContext game = PlayScreen2.getGame( this.owner );
		Stage stage = this.owner.stage;
		game.inputMultiplexer.removeProcessor( stage );
		this.owner.dispose();
	}
}
