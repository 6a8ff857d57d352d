/*
 * Forwards each click on the actor it listens to to the onClicked method of its
 * FriendsPickerScreen.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener {
	private FriendsPickerScreen owner;

	ClickHandler(FriendsPickerScreen menu) {
		this.owner = menu;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		owner.onClicked();
	}
}
