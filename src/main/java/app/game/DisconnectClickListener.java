/*
 * Click handler for disconnecting. It hides the settings menu, optionally plays a click sound,
 * shows a "Disconnecting..." status, and asks the activity to log out.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DisconnectClickListener extends ClickListener {

	private SettingsScreen menu;
	private final GameContext context;

	DisconnectClickListener(final SettingsScreen menu, final GameContext context) {
		super();
		this.menu = menu;
		this.context = context;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		menu.hide();
		// Sound defaults to on when the preference is absent. The SoundManager is created lazily
		// on first use.
		if (context.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}
		context.roomState.label.setText("Disconnecting...");
		context.roomState.show(context.stage);
		// The time is taken right after the status is shown and handed to the logout callback
		// together with the context.
		long now = System.currentTimeMillis();
		context.activity.logout(new MinDelayScreenSwitch(this, now, context));
		event.handle();
	}

}
