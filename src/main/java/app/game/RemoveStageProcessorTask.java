package app.game;

import com.badlogic.gdx.scenes.scene2d.Stage;

final class RemoveStageProcessorTask implements Runnable {
	private PlayScreen2	owner;

	RemoveStageProcessorTask( final PlayScreen2 screen ) {
		owner = screen;
	}

	@Override
	public final void run() {
		// prepareStageRemoval runs while the stage is still in the multiplexer. Only then is the
		// stage removed from input handling.
		PlayScreen2.prepareStageRemoval( this.owner );
		GameContext game = PlayScreen2.getGame( this.owner );
		Stage stage = this.owner.stage;
		game.inputMultiplexer.removeProcessor( stage );
	}
}
