package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * Click handler that joins the tables whose avatars are selected in the given table.
 */
public final class TableSelectListener2 extends ClickListener {
	private Menu screen;
	private final Table table;

	TableSelectListener2(Menu screen, Table table) {
		this.screen = screen;
		this.table = table;
	}

	public static Menu getScreen(TableSelectListener2 listener) {
		return listener.screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Sound preference defaults to on. The sound manager is created lazily on the first click.
		if (Menu.getGame(screen).preferences.getBoolean(
                GameConstants.soundKey, true)) {
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}
		event.handle();
		screen.close();

		// Every child of the table must be an AvatarWidget2, or the cast throws.
		SnapshotArray<Actor> childrens = table.getChildren();
		// Selected friends' ids are joined with commas, e.g. "A" and "C" give "A,C". With nothing
		// selected, an empty string is sent.
		String requestedTables = "";
		for (int i = 0; i < childrens.size; i++) {
			AvatarWidget2 propaImage = (AvatarWidget2) childrens.get(i);
			if (propaImage.selected) {
				if (requestedTables.length() == 0)
					requestedTables = propaImage.profile.id;
				else
					requestedTables += "," + propaImage.profile.id;

			}
		}
		Menu.getGame(screen).activity.inviteFriends(requestedTables,
                new RewardCollector(this));
	}
}
