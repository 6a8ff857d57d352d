/*
 * Draws the "Select All" row of the friends picker. Children are drawn first, then the label at
 * offset 25,23, the unchecked icon at 0,5, and the checked icon over it at the same spot while the
 * screen's allSelected flag is set.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class SelectAllGroup extends WidgetGroup{
	
	private final Sprite selectAllIcon, selectAllCheckedIcon;
	
	private FriendsPickerScreen screen;
	
	SelectAllGroup(FriendsPickerScreen menu, Sprite icon,Sprite checkedIcon) {
		super();
		screen = menu;
		selectAllIcon = icon;
		selectAllCheckedIcon = checkedIcon;
	}


	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		FriendsPickerScreen.getGame(screen).timerFont.draw(batch, "Select All", getX()+25, getY()+23);
		selectAllIcon.setPosition(getX(), getY()+5);
		selectAllIcon.draw(batch);
		if(screen.allSelected) {
			selectAllCheckedIcon.setPosition(getX(), getY()+5);
			selectAllCheckedIcon.draw(batch);
		}
	}

}
