/*
 * Runnable that refreshes the lobby's buttons with a false flag and slides the lobby button table
 * back to the origin over 0.6 seconds. It then hides the given widget group.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class HideScreenAction implements Runnable {
	private LobbyScreen screen;
	private final WidgetGroup group;

	HideScreenAction(LobbyScreen screen, WidgetGroup group) {
		this.screen = screen;
		this.group = group;
	}

	@Override
	public final void run() {
		LobbyScreen.refreshButtons(screen, false);
		screen.buttonTable.addAction(Actions.moveTo(0, 0, 0.6f));

		group.setVisible(false);
	}
}
