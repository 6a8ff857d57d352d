/*
 * Opens the player's profile dialog when the level bar on the second play screen is clicked. It
 * does so only while that screen's panels are hidden.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LevelBarClickListener extends ClickListener {
	PlayScreen2 table;
	private final GameContext player;

	LevelBarClickListener(PlayScreen2 table, GameContext player) {
		this.table = table;
		this.player = player;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {

		// The profile dialog opens only while the panels are hidden, and its built content becomes
		// the table's pending action. The click is consumed in either case.
		if (table.panelsHidden) {

			{
				// The dialog shows the screen game's profile. It gets a DeckChangeListener built
				// around this listener, which can reach the table through the package-visible
				// field.
				ProfileDialog dialog = new ProfileDialog(PlayScreen2.getGame(table), PlayScreen2.getGame(table).profile,
						new DeckChangeListener(this));
				table.pendingAction = dialog.show(player.stage);
			}
		}
		event.handle();
	}
}
