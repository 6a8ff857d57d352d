/*
 * Catches release of either of two key codes and sends the screen to onShown, consuming the event;
 * other keys fall through to the default listener.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BackKeyListener extends InputListener {
	BackKeyListener(BaseScreen screen) {
        this.screen = screen;
	}

    private BaseScreen screen;

	@Override
	public final boolean keyUp(InputEvent event, int keycode) {
		// Returning true marks the key as handled; any other key code gets the superclass result.
		if ((keycode == 131) || (keycode == 4)) {
			screen.onShown();
			return true;
		}
		return super.keyUp(event, keycode);
	}
}
