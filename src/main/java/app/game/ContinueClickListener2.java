/*
 * On a ShopPanel click it plays the button sound when sound is enabled, shows a new AvatarsStage
 * on the panel's stage, then hides the panel.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ContinueClickListener2 extends ClickListener {
	private final GameContext			context;

	private ShopPanel owner;

	ContinueClickListener2( final ShopPanel panel, final GameContext context ) {
		this.owner = panel;
		this.context = context;
	}

	@Override
	public final void clicked( final InputEvent event, final float x, final float y ) {
		if ( this.context.preferences.getBoolean( GameConstants.soundKey, true ) ) {
			if ( SoundManager.instance == null ) {
				SoundManager.instance = new SoundManager();
			}

			SoundManager.instance.playButtonClick();
		}

		AvatarsStage stage = new AvatarsStage( this.context );
		// Runs before hide(), so getStage() is read while the panel is still shown.
		stage.showOn( this.owner.getStage(), null );
		this.owner.hide();
		event.handle();
	}
}
