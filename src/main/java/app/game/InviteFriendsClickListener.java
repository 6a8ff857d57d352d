/*
 * Handles the invite button of the friends picker. It plays the click sound if sound is on, closes
 * the picker, then walks the table's avatar widgets to collect the ids of the selected friends.
 * The joined ids go to the game activity's inviteFriends, together with a RewardCollector built
 * from this listener. The screen is reached through the static getScreen accessor as well as
 * directly.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * Invite button of the friends picker: sends the ids of the friends selected in the given table.
 */
public final class InviteFriendsClickListener extends ClickListener {
	private FriendsPickerScreen screen;
	private final Table table;

	InviteFriendsClickListener(FriendsPickerScreen screen, Table table) {
		this.screen = screen;
		this.table = table;
	}

	/**
	 * Static accessor so other classes built from this listener, such as the RewardCollector, can
	 * reach its screen.
	 */
	public static FriendsPickerScreen getScreen(InviteFriendsClickListener listener) {
		return listener.screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Sound preference defaults to on. The sound manager is created lazily on the first click.
		if (FriendsPickerScreen.getGame(screen).preferences.getBoolean(
                GameConstants.soundKey, true)) {
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}
		event.handle();
		// The screen is closed before the ids are read; the table reference kept here is still
		// walked afterwards.
		screen.close();

		// Every child of the table must be an AvatarWidget2, or the cast throws.
		SnapshotArray<Actor> children = table.getChildren();
		// Selected friends' ids are joined with commas, e.g. "A" and "C" give "A,C". With nothing
		// selected, an empty string is sent.
		String friendIds = "";
		for (int i = 0; i < children.size; i++) {
			AvatarWidget2 friend = (AvatarWidget2) children.get(i);
			if (friend.selected) {
				if (friendIds.length() == 0)
					friendIds = friend.profile.id;
				else
					friendIds += "," + friend.profile.id;

			}
		}
		// The id string, possibly empty, is passed on unchanged together with a new
		// RewardCollector for this listener.
		FriendsPickerScreen.getGame(screen).activity.inviteFriends(friendIds,
                new RewardCollector(this));
	}
}
